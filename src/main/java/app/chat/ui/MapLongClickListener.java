/*
 * Turns a long press anywhere on the map into a long click on the binding's chatContainer, so the
 * map shares that container's long-click handling. The pressed coordinates are ignored.
 */
package app.chat.ui;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;

import app.databinding.AddressBaseBinding;

public final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {
    public final AddressBaseBinding binding;

    public MapLongClickListener(AddressBaseBinding addressBaseBinding) {
        this.binding = addressBaseBinding;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        AddressBaseBinding binding = this.binding;
        binding.mapBinding.chatContainer.performLongClick();
    }
}
