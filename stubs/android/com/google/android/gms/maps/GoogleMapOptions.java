/*
 * Stand-in for com.google.android.gms.maps.GoogleMapOptions (Google Play services maps); not the
 * real library. Only the initial camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Unlike the library's CameraPosition, this class does not override equals or hashCode, so two
 * positions with the same values compare unequal.
 */
public final class GoogleMapOptions {
    private CameraPosition camera;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
