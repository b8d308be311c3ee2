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

import app.prefs.store.PreferenceStore;
import b.k.a.e.n.g_2;
import f.i.b.f_2;
import m.r.c.k_2;

public final class PlacePhotoCallback implements g_2 {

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
    public final void d(Object obj) {

        int photoIndex = this.photoIndex;
        PreferenceStore preferences = this.preferences;
        String groupId = this.groupId;
        TextView attributionView = this.attributionView;
        ImageView imageView = this.imageView;
        Boolean loadPhoto = this.loadPhoto;
        PlacesClient placesClient = this.placesClient;
        boolean circular = this.circular;

        k_2.e(preferences, "$preferences");
        k_2.e(groupId, "$groupId");
        k_2.e(imageView, "$imageView");
        k_2.e(placesClient, "$placesClient");
        k_2.e(obj, "response");

        Place place = ((FetchPlaceResponse) obj).getPlace();
        k_2.d(place, "response.place");

        List<PhotoMetadata> photos = place.getPhotoMetadatas();
        if (photos != null && (!photos.isEmpty())) {
            // Get the photo metadata.
            PhotoMetadata photoMetadata = photos.get((photoIndex + photos.size()) % photos.size());
            preferences.setString(groupId + "_pa", photoMetadata.getAttributions());
            if (attributionView != null)
                attributionView.setText(f_2.s(imageView.getContext().getString(R.string.group_chat_photo_attribution) + " - " + photoMetadata.getAttributions(), 63));

            // Fetch and show the photo itself only when requested.
            if (k_2.a(loadPhoto, true)) {
                k_2.d(photoMetadata, "photoMetadata");
                k_2.e(placesClient, "placesClient");
                k_2.e(groupId, "imageFileName");
                k_2.e(photoMetadata, "photoMetadata");
                k_2.e(imageView, "imageView");
                FetchPhotoRequest photoRequest = FetchPhotoRequest.builder(photoMetadata).build();
                k_2.d(photoRequest, "builder(photoMetadata)\n                .build()");
                placesClient.fetchPhoto(photoRequest).f(new PhotoBitmapHandler(groupId, imageView, circular)).d(PlaceNotFoundLogger.instance);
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
