package app.chat.group;

import com.google.android.gms.maps.model.LatLng;
import com.tordatix.helium.datamodel.ChatMessageGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Centres the map on the message's location and adds one marker there.
 */
public final class LocationMarkerCallback implements b.k.a.e.i.d_2 {
    public final ChatMessageGroup message;

    public LocationMarkerCallback(ChatMessageGroup message) {
        this.message = message;
    }

    @Override
    public final void c(b.k.a.e.i.b_2 map) {
        ChatMessageGroup message = this.message;
        Intrinsics.checkNotNullParameter(message, "$message");
        Double latitude = message.getBody().getLatitude();
        Double longitude = message.getBody().getLongitude();
        // A missing latitude or longitude becomes 0.0, so a message without coordinates places the
        // marker at 0, 0.
        LatLng latLng = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        map.c(b.k.a.e.c.a.J(latLng));
        b.k.a.e.i.i.c markerOptions = new b.k.a.e.i.i.c();
        markerOptions.R0(latLng);
        map.a(markerOptions);
        map.d(1);
    }
}
