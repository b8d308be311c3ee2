/*
 * Stand-in for com.google.android.gms.location.SettingsClient (Google Play services location); not
 * the real library. Checks the settings on the device through Android's own LocationManager: a
 * high-accuracy request needs GPS enabled, a balanced or low-power one GPS or network. Satisfied:
 * success with the states. Not satisfied but the providers exist: a ResolvableApiException
 * (RESOLUTION_REQUIRED) whose resolution opens the system location settings. No such provider or no
 * location service: an ApiException with SETTINGS_CHANGE_UNAVAILABLE.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forException(new ApiException(new Status(
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "No location service on this device")));
        }
        List<String> providers = manager.getAllProviders();
        boolean gpsPresent = providers.contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = providers.contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsUsable = gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean needGps = false;
        boolean needAny = false;
        // The request's alwaysShow flag is never consulted here.
        for (LocationRequest locationRequest : request.locationRequests()) {
            int priority = locationRequest.getPriority();
            if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                needGps = true;
            } else if (priority != LocationRequest.PRIORITY_NO_POWER) {
                needAny = true;
            }
        }
        LocationSettingsStates states = new LocationSettingsStates(gpsUsable, networkUsable, gpsPresent, networkPresent);
        boolean satisfied = (!needGps || gpsUsable) && (!needAny || gpsUsable || networkUsable);
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse(states));
        }
        boolean fixable = (!needGps || gpsPresent) && (!needAny || gpsPresent || networkPresent);
        if (!fixable) {
            return Tasks.forException(new ApiException(new Status(
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Location settings cannot be satisfied: " + states)));
        }
        // Play services resolves with a dialog that turns location on in place and reports the new
        // states in its result. This one only opens the settings screen, so the caller's activity
        // result does not tell whether the user enabled anything.
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
                CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied: " + states, resolution)));
    }
}
