/*
 * Handles a fetched Place by choosing one of its photos, saving and showing that photo's
 * attribution, and optionally starting a photo fetch. A successful photo fetch goes to
 * PhotoBitmapHandler, which caches and shows the bitmap under the group id. A failed one goes to
 * PlaceNotFoundLogger. A place with no photo metadata only logs a warning and changes nothing.
 */
package app.groups.places;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.PhotoMetadata;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPhotoRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.tordatix.helium.R;

import java.util.List;

import java.util.Objects;

import androidx.core.text.HtmlCompat;

import com.google.android.gms.tasks.OnSuccessListener;

import app.prefs.store.PreferenceStore;

public final class PlacePhotoCallback implements OnSuccessListener<FetchPlaceResponse> {

    /**
     * loadPhoto is a nullable Boolean; only true starts a photo download. attributionView may be
     * null to skip showing the text.
     */
    public PlacePhotoCallback(int photoIndex, PreferenceStore preferences, String groupId, TextView attributionView, ImageView imageView, Boolean loadPhoto, PlacesClient placesClient, boolean circular) {
        this.photoIndex = photoIndex;
        this.preferences = preferences;
        this.groupId = groupId;
        this.attributionView = attributionView;
        this.imageView = imageView;
        this.loadPhoto = loadPhoto;
        this.placesClient = placesClient;
        this.circular = circular;

    }

    @Override
    public final void onSuccess(FetchPlaceResponse obj) {

        int photoIndex = this.photoIndex;
        PreferenceStore preferences = this.preferences;
        String groupId = this.groupId;
        TextView attributionView = this.attributionView;
        ImageView imageView = this.imageView;
        Boolean loadPhoto = this.loadPhoto;
        PlacesClient placesClient = this.placesClient;
        boolean circular = this.circular;

        Objects.requireNonNull(preferences, "$preferences");
        Objects.requireNonNull(groupId, "$groupId");
        Objects.requireNonNull(imageView, "$imageView");
        Objects.requireNonNull(placesClient, "$placesClient");
        Objects.requireNonNull(obj, "response");

        Place place = ((FetchPlaceResponse) obj).getPlace();
        Objects.requireNonNull(place, "response.place");

        List<PhotoMetadata> photos = place.getPhotoMetadatas();
        if (photos != null && (!photos.isEmpty())) {
            // Get the photo metadata.
            PhotoMetadata photoMetadata = photos.get((photoIndex + photos.size()) % photos.size());
            // The attribution is stored under the group id plus "_pa" even when no view is given
            // to show it.
            preferences.setString(groupId + "_pa", photoMetadata.getAttributions());
            if (attributionView != null)
                attributionView.setText(HtmlCompat.fromHtml(imageView.getContext().getString(R.string.group_chat_photo_attribution) + " - " + photoMetadata.getAttributions(), 63));

            // Fetch and show the photo itself only when requested.
            if (Objects.equals(loadPhoto, true)) {
                Objects.requireNonNull(photoMetadata, "photoMetadata");
                Objects.requireNonNull(placesClient, "placesClient");
                Objects.requireNonNull(groupId, "imageFileName");
                Objects.requireNonNull(photoMetadata, "photoMetadata");
                Objects.requireNonNull(imageView, "imageView");
                FetchPhotoRequest photoRequest = FetchPhotoRequest.builder(photoMetadata).build();
                Objects.requireNonNull(photoRequest, "builder(photoMetadata)\n                .build()");
                // The group id doubles as the cache file name, so each group keeps one cached
                // photo file.
                placesClient.fetchPhoto(photoRequest).addOnSuccessListener(new PhotoBitmapHandler(groupId, imageView, circular)).addOnFailureListener(PlaceNotFoundLogger.instance);
            }
        } else {
            Log.w("GroupsPlacesAPI", "No photo metadata.");
        }
    }

    public final int photoIndex;
    public final PreferenceStore preferences;
    public final String groupId;
    public final TextView attributionView;
    public final ImageView imageView;
    public final Boolean loadPhoto;
    public final PlacesClient placesClient;
    public final boolean circular;
}
