/*
 * Configures a map once it is ready for a given place. It turns off the toolbar and my-location
 * button, turns on zoom controls, and limits zoom to 10 through 19. It then puts a marker at the
 * place's location and moves the camera there.
 */
package app.chat.ui;


import android.os.RemoteException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.tordatix.helium.datamodel.Place;

import java.util.Objects;

public final class PlaceMapCallback implements OnMapReadyCallback {
    public final Place place;

    public PlaceMapCallback(Place place) {
        this.place = place;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Place place = this.place;
        ChatFragment.Companion companion = ChatFragment.Companion;
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        // The zoom bounds limit both gestures and the zoom controls.
        googleMap.setMinZoomPreference(10.0F);
        googleMap.setMaxZoomPreference(19.0F);
        LatLng latLng = null;
        if (place != null) {
            Place.LatLng location = place.getLocation();
            if (location != null) {
                double component1 = location.component1();
                double component2 = location.component2();
                // LatLng takes latitude first, so component2 becomes the latitude and component1
                // the longitude. For example, components (13.4, 52.5) become LatLng(52.5, 13.4).
                latLng = new LatLng(component2, component1);
            }
        }
        // Without a known location the map centers on 0,0
        if (latLng == null) {
            latLng = new LatLng(0.0d, 0.0d);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
        // newLatLng changes only the camera target, so the current zoom is kept, and moveCamera
        // jumps without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
