/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps); not the real
 * library. A new camera target, keeping the current zoom, tilt and bearing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
    }
}
