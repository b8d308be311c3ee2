/*
 * Map-ready callback for a location message. It centres the camera on the message body's
 * coordinates, drops a marker there, sets the normal map type and installs a
 * LocationLongClickListener. That listener sends map long presses to the message container.
 */
package app.chat.group;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordatix.helium.datamodel.ChatMessageGroup;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class LocationMapReadyCallback implements OnMapReadyCallback {
    public final ChatMessageGroup message;
    public final View itemView;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessageGroup chatMessageGroup = this.message;
        View view = this.itemView;
        Objects.requireNonNull(chatMessageGroup, "$message");
        Objects.requireNonNull(view, "$itemView");
        Double latitude = chatMessageGroup.getBody().getLatitude();
        Double longitude = chatMessageGroup.getBody().getLongitude();
        // missing coordinates fall back to 0
        LatLng latLng = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        // newLatLng moves the camera without changing zoom, so the current zoom level is kept.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        // 1 is the GoogleMap normal map type constant.
        googleMap.setMapType(1);
        googleMap.setOnMapLongClickListener(new LocationLongClickListener(view));
    }

    public LocationMapReadyCallback(ChatMessageGroup message, View itemView) {
        this.message = message;
        this.itemView = itemView;
    }
}
