/*
 * Map-ready callback for a location message: once the GoogleMap is ready it centres the camera on
 * the message's coordinates, adds a marker there and sets the normal map type.
 */
package app.chat.group;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class LocationMarkerCallback implements OnMapReadyCallback {
    public final ChatMessageGroup message;

    public LocationMarkerCallback(ChatMessageGroup message) {
        this.message = message;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        ChatMessageGroup message = this.message;
        Intrinsics.checkNotNullParameter(message, "$message");
        Double latitude = message.getBody().getLatitude();
        Double longitude = message.getBody().getLongitude();
        // Each missing coordinate falls back to 0.0 on its own; for example, latitude null and
        // longitude 12.5 gives (0.0, 12.5).
        LatLng latLng = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        // moveCamera jumps without animation, and the marker uses the same LatLng, so it sits at
        // the centre of the map view.
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        map.addMarker(markerOptions);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
}
