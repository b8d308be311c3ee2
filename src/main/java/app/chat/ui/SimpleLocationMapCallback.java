/*
 * Map-ready callback that centres the camera on a location message's coordinates, adds one marker
 * there and uses the normal map type. Unlike LocationMapCallback, it sets no long-click handler.
 */
package app.chat.ui;


import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordatix.helium.datamodel.ChatMessage;

public final class SimpleLocationMapCallback implements OnMapReadyCallback {

    public final ChatMessage message;

    public SimpleLocationMapCallback(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessage message = this.message;
        // A null latitude or longitude falls back to 0.0. The marker then lands on the equator or
        // the prime meridian for that axis rather than throwing.
        LatLng latLng = new LatLng(message.getBody().getLatitude() == null ? 0.0d : message.getBody().getLatitude().doubleValue(), message.getBody().getLongitude() == null ? 0.0d : message.getBody().getLongitude().doubleValue());
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
}
