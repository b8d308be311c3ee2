/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services
 * location); not the real library. The states found by a successful settings check.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
