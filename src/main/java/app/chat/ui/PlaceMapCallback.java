package app.chat.ui;

import android.os.RemoteException;

import b.k.a.e.c.a;
import b.k.a.e.i.GoogleMap;
import b.k.a.e.i.OnMapReadyCallback;
import b.k.a.e.i.UiSettings;
import b.k.a.e.i.i.MarkerOptions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.tordatix.helium.datamodel.Place;

import java.util.Objects;

/**
 * Shows a single marker for the place and centers the map on it.
 */
public final class PlaceMapCallback implements OnMapReadyCallback {
    public final Place place;

    public PlaceMapCallback(Place place) {
        this.place = place;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Place place = this.place;
        ChatFragment.Companion companion = ChatFragment.Companion;
        UiSettings uiSettings = googleMap.b();
        Objects.requireNonNull(uiSettings);
        // Every remote failure is rethrown unchecked as RuntimeRemoteException, so setup stops at
        // the first failing call.
        try {
            uiSettings.a.N(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            uiSettings.a.w0(true);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            uiSettings.a.J0(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            googleMap.a.P0(10.0F);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            googleMap.a.G0(19.0F);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        LatLng latLng = null;
        if (place != null) {
            Place.LatLng location = place.getLocation();
            if (location != null) {
                // Place.LatLng holds the coordinates in the opposite order. The second component
                // is passed as latitude and the first as longitude.
                double component1 = location.component1();
                double component2 = location.component2();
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
        googleMap.c(a.J(latLng));
    }
}
