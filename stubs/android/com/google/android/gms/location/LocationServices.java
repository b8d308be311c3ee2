/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services location);
 * not the real library. Entry point for a SettingsClient.
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Only a settings client; there is no fused location provider client.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
