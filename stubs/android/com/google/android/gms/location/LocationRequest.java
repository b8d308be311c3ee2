/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Google Play services location);
 * not the real library. Only the priority, which decides the providers a settings check needs.
 */
package com.google.android.gms.location;

/**
 * Holds only the priority; the interval, expiry and update-count setters of the Play services
 * LocationRequest are absent here.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        switch (priority) {
            case PRIORITY_HIGH_ACCURACY:
            case PRIORITY_BALANCED_POWER_ACCURACY:
            case PRIORITY_LOW_POWER:
            case PRIORITY_NO_POWER:
                this.priority = priority;
                return this;
            default:
                throw new IllegalArgumentException("invalid quality: " + priority);
        }
    }

    public int getPriority() {
        return priority;
    }
}
