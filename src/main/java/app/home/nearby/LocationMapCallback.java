/*
 * When the Google map in a location-chat row is ready, this callback centres the map on the chat's
 * coordinates, puts a marker there, hides the map toolbar and asks for a snapshot. The snapshot
 * goes to LocationBitmapCallback for the same row holder, which puts the bitmap in the row's image
 * view and hides the live map. The row then shows a still image of the spot.
 */
package app.home.nearby;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordatix.helium.datamodel.ChatMessage;

import java.util.Objects;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import android.os.RemoteException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class LocationMapCallback implements OnMapReadyCallback {

    public final ChatMessage chat;

    public final app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner;

    public LocationMapCallback(ChatMessage chat, app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner) {
        this.chat = chat;
        this.owner = owner;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessage chat = this.chat;
        app.home.nearby.HiPeopleAdapter.HiViewHolder.MapChatViewHolder owner = this.owner;
        Objects.requireNonNull(chat, "$chat");
        Objects.requireNonNull(owner, "this$0");
        Double latitude = chat.getBody().getLatitude();
        Double longitude = chat.getBody().getLongitude();
        // A missing latitude or longitude becomes 0.0, so a chat with no coordinates is centred at
        // 0,0 and does not fail.
        LatLng it = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(it));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(it);
        googleMap.addMarker(markerOptions);
        UiSettings settings = googleMap.getUiSettings();
        Objects.requireNonNull(settings);
        // Turns off the map toolbar that the map can show for a marker.
        settings.setMapToolbarEnabled(false);
        // The snapshot is requested last, after the camera and marker are set up.
        LocationBitmapCallback callback = new LocationBitmapCallback(owner);
        googleMap.snapshot(callback);
    }
}
