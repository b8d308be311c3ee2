/*
 * Stand-in for com.google.android.gms.safetynet.SafetyNetClient (Google Play services SafetyNet);
 * not the real library. reCAPTCHA needs Google Play services and Google's servers, which this
 * device does not have: verification always fails with API_NOT_CONNECTED and never yields a token.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SafetyNetClient {

    SafetyNetClient(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null");
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) throw new IllegalArgumentException("Null or empty site key");
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "reCAPTCHA needs Google Play services, which this device does not have")));
    }
}
