package app.chat.group;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.tordatix.helium.datamodel.ChatMessageGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets up a location message's map once it is ready: camera and marker at the message's
 * coordinates, normal map type, and a LocationLongClickListener bound to the item view.
 */
public final class LocationMapReadyCallback implements OnMapReadyCallback {
    public final ChatMessageGroup message;
    public final View itemView;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessageGroup chatMessageGroup = this.message;
        View view = this.itemView;
        Intrinsics.e(chatMessageGroup, "$message");
        Intrinsics.e(view, "$itemView");
        Double latitude = chatMessageGroup.getBody().getLatitude();
        Double longitude = chatMessageGroup.getBody().getLongitude();
        // missing coordinates fall back to 0
        LatLng latLng = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        googleMap.c(b.k.a.e.c.a.J(latLng));
        b.k.a.e.i.i.c markerOptions = new b.k.a.e.i.i.c();
        // The marker uses the same LatLng as the camera, so a message without coordinates shows
        // both at (0, 0).
        markerOptions.R0(latLng);
        googleMap.a(markerOptions);
        // 1 is GoogleMap.MAP_TYPE_NORMAL.
        googleMap.setMapType(1);
        googleMap.e(new LocationLongClickListener(view));
    }

    public LocationMapReadyCallback(ChatMessageGroup message, View itemView) {
        this.message = message;
        this.itemView = itemView;
    }
}
