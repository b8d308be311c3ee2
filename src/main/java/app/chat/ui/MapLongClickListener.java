package app.chat.ui;

import b.k.a.e.i.GoogleMap;

import com.google.android.gms.maps.model.LatLng;

import app.databinding.AddressBaseBinding;

/**
 * A long press on the map is treated as a long press on the map layout. The pressed coordinates
 * are ignored.
 */
public final class MapLongClickListener implements GoogleMap.c {
    public final AddressBaseBinding binding;

    public MapLongClickListener(AddressBaseBinding addressBaseBinding) {
        this.binding = addressBaseBinding;
    }

    @Override
    public final void a(LatLng latLng) {
        AddressBaseBinding binding = this.binding;
        m.r.c.Intrinsics.e(binding, "$binding");
        binding.mapBinding.mapLayout.performLongClick();
    }
}
