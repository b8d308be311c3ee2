/*
 * Stand-in for com.google.android.gms.safetynet.SafetyNetClient (Google Play services SafetyNet);
 * not the real library. reCAPTCHA is a verification service on Google's servers, which this device
 * cannot reach: each request answers as Google does when the person passes the check, with a new
 * non-empty token.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {

    SafetyNetClient(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null");
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) throw new IllegalArgumentException("Null or empty site key");
        // The returned task is already complete, unlike the library's, which completes only after
        // a network round trip.
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(UUID.randomUUID().toString()));
    }
}
