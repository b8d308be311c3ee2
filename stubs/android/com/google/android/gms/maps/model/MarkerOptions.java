/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Play services maps); not
 * the real library. Only the position.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
