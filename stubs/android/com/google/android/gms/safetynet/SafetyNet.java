/*
 * Stand-in for com.google.android.gms.safetynet.SafetyNet (Google Play services SafetyNet); not
 * the real library. Entry point for a SafetyNetClient.
 */
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient(activity);
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
