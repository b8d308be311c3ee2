/*
 * Stand-in for com.google.android.gms.location.LocationSettingsStates (Google Play services
 * location); not the real library. Whether the GPS and network providers are present and usable
 * (the Bluetooth states of the real class are left out). Parcelable, so it travels in an Intent.
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationSettingsStates implements Parcelable {
    static final String EXTRA = "com.google.android.gms.location.LOCATION_SETTINGS_STATES";

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;
    private final boolean gpsPresent;
    private final boolean networkLocationPresent;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable,
                                  boolean gpsPresent, boolean networkLocationPresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
    }

    /** The states carried by the intent, or null when it carries none. */
    public static LocationSettingsStates fromIntent(Intent intent) {
        // Play services returns these states in the result of its resolution dialog; this stub's
        // resolution is the system location settings screen, which is not made to put them there,
        // so expect null.
        return intent.getParcelableExtra(EXTRA);
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }

    public boolean isLocationUsable() {
        return gpsUsable || networkLocationUsable;
    }

    public boolean isGpsPresent() {
        return gpsPresent;
    }

    public boolean isNetworkLocationPresent() {
        return networkLocationPresent;
    }

    public boolean isLocationPresent() {
        return gpsPresent || networkLocationPresent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {gpsUsable, networkLocationUsable, gpsPresent, networkLocationPresent});
    }

    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new Parcelable.Creator<LocationSettingsStates>() {
        @Override
        public LocationSettingsStates createFromParcel(Parcel in) {
            boolean[] s = new boolean[4];
            in.readBooleanArray(s);
            return new LocationSettingsStates(s[0], s[1], s[2], s[3]);
        }

        @Override
        public LocationSettingsStates[] newArray(int size) {
            return new LocationSettingsStates[size];
        }
    };

    @Override
    public String toString() {
        return "LocationSettingsStates{gpsUsable=" + gpsUsable + ", networkLocationUsable=" + networkLocationUsable
                + ", gpsPresent=" + gpsPresent + ", networkLocationPresent=" + networkLocationPresent + "}";
    }
}
