/*
 * Once the map is ready, centres it on the location stored in a chat message, drops a marker there
 * and sets the normal map type.
 */
package app.chat.ui;


import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordatix.helium.datamodel.ChatMessage;
import kotlin.jvm.internal.Intrinsics;


public final class LocationMapCallback2 implements OnMapReadyCallback {
    public final ChatMessage message;

    public LocationMapCallback2(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessage chatMessage = this.message;
        Intrinsics.checkNotNullParameter(chatMessage, "$message");
        Double latitude = chatMessage.getBody().getLatitude();
        Double longitude = chatMessage.getBody().getLongitude();
        // A missing latitude or longitude falls back to 0.0. For example, a message with both
        // coordinates null puts the camera and marker at LatLng(0.0, 0.0) rather than failing.
        LatLng latLng = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        // moveCamera jumps without animation, and newLatLng changes only the centre, keeping the
        // current zoom level.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
}
