/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps); not the real
 * library. A marker added to the stand-in GoogleMap.
 */
package com.google.android.gms.maps.model;

/**
 * The library makes markers only through GoogleMap.addMarker; this stub has a public constructor.
 */
public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + "}";
    }
}
