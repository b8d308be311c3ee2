package app.chat.ui;

import app.databinding.AddressBaseBinding;

import b.k.a.e.c.a;

import com.google.android.gms.maps.model.LatLng;
import com.tordatix.helium.datamodel.ChatMessage;

/**
 * Sets up the map for a location message. It passes one position to both a.J and the marker
 * options, then hands the binding to a MapLongClickListener.
 */
public final class LocationMapCallback implements b.k.a.e.i.d_2 {

    public final ChatMessage message;
    public final AddressBaseBinding binding;

    public LocationMapCallback(ChatMessage message, AddressBaseBinding binding) {
        this.message = message;
        this.binding = binding;
    }

    @Override
    public final void c(b.k.a.e.i.b_2 googleMap) {
        ChatMessage message = this.message;
        AddressBaseBinding binding = this.binding;
        m.r.c.k_2.e(message, "$message");
        m.r.c.k_2.e(binding, "$binding");
        // A missing latitude or longitude becomes 0.0 on its own, so a message with only one
        // coordinate still yields a point.
        LatLng latLng = new LatLng(message.getBody().getLatitude() == null ? 0.0d : message.getBody().getLatitude().doubleValue(),
                message.getBody().getLongitude() == null ? 0.0d : message.getBody().getLongitude().doubleValue());
        googleMap.c(a.J(latLng));
        b.k.a.e.i.i.c markerOptions = new b.k.a.e.i.i.c();
        markerOptions.R0(latLng);
        googleMap.a(markerOptions);
        googleMap.d(1);
        // Unlike SimpleLocationMapCallback, this variant also builds a MapLongClickListener for
        // the address binding.
        googleMap.e(new MapLongClickListener(binding));
    }
}
