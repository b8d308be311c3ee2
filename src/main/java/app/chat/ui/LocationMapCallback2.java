package app.chat.ui;

import b.k.a.e.c.a;

import com.google.android.gms.maps.model.LatLng;
import com.tordatix.helium.datamodel.ChatMessage;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMapCallback2 implements b.k.a.e.i.d_2 {
    public final ChatMessage message;

    public LocationMapCallback2(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    @Override
    public final void c(b.k.a.e.i.b_2 googleMap) {
        ChatMessage chatMessage = this.message;
        Intrinsics.checkNotNullParameter(chatMessage, "$message");
        Double latitude = chatMessage.getBody().getLatitude();
        Double longitude = chatMessage.getBody().getLongitude();
        // A missing coordinate falls back to 0.0, so a marker is still placed. For example, a
        // missing longitude with latitude 12.5 gives (12.5, 0.0).
        LatLng latLng = new LatLng(latitude == null ? 0.0d : latitude.doubleValue(), longitude == null ? 0.0d : longitude.doubleValue());
        googleMap.c(a.J(latLng));
        b.k.a.e.i.i.c markerOptions = new b.k.a.e.i.i.c();
        markerOptions.R0(latLng);
        googleMap.a(markerOptions);
        googleMap.d(1);
    }
}
