package app.chat.ui;

import b.k.a.e.c.a;

import com.google.android.gms.maps.model.LatLng;
import com.tordatix.helium.datamodel.ChatMessage;

/**
 * Map setup for a location message, without the long-click listener that LocationMapCallback adds.
 */
public final class SimpleLocationMapCallback implements b.k.a.e.i.d_2 {

    public final ChatMessage message;

    public SimpleLocationMapCallback(ChatMessage chatMessage) {
        this.message = chatMessage;
    }

    @Override
    public final void c(b.k.a.e.i.b_2 googleMap) {
        ChatMessage message = this.message;
        m.r.c.k_2.e(message, "$message");
        // Each null coordinate falls back to 0.0 separately. A message with neither coordinate is
        // placed at 0, 0.
        LatLng latLng = new LatLng(message.getBody().getLatitude() == null ? 0.0d : message.getBody().getLatitude().doubleValue(), message.getBody().getLongitude() == null ? 0.0d : message.getBody().getLongitude().doubleValue());
        googleMap.c(a.J(latLng));
        b.k.a.e.i.i.c markerOptions = new b.k.a.e.i.i.c();
        markerOptions.R0(latLng);
        googleMap.a(markerOptions);
        googleMap.d(1);
    }
}
