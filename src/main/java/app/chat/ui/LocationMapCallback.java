/*
 * Map-ready callback for a location chat message. It centres the camera on the message body's
 * latitude and longitude and drops one marker there. It then sets the normal map type and installs
 * a MapLongClickListener built on the address binding.
 */
package app.chat.ui;

import app.databinding.AddressBaseBinding;


import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tordatix.helium.datamodel.ChatMessage;

public final class LocationMapCallback implements OnMapReadyCallback {

    public final ChatMessage message;
    public final AddressBaseBinding binding;

    public LocationMapCallback(ChatMessage message, AddressBaseBinding binding) {
        this.message = message;
        this.binding = binding;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        ChatMessage message = this.message;
        AddressBaseBinding binding = this.binding;
        // A missing latitude or longitude becomes 0.0, so a message without coordinates is placed
        // at 0 on that axis instead of throwing.
        LatLng latLng = new LatLng(message.getBody().getLatitude() == null ? 0.0d : message.getBody().getLatitude().doubleValue(),
                message.getBody().getLongitude() == null ? 0.0d : message.getBody().getLongitude().doubleValue());
        // CameraUpdateFactory.newLatLng changes only the target, so the camera jumps there without
        // animation and keeps its current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Only this callback installs a long-click handler; SimpleLocationMapCallback leaves the
        // map without one.
        googleMap.setOnMapLongClickListener(new MapLongClickListener(binding));
    }
}
