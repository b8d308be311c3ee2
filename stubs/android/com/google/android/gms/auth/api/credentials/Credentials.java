/*
 * Stand-in for com.google.android.gms.auth.api.credentials.Credentials (Google Play services auth,
 * Smart Lock for Passwords); not the real library. Entry point for a CredentialsClient.
 */
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity, CredentialsOptions options) {
        return new CredentialsClient(activity, options);
    }

    public static CredentialsClient getClient(Context context, CredentialsOptions options) {
        return new CredentialsClient(context, options);
    }
}
