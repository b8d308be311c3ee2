/*
 * Stand-in for com.google.android.gms.safetynet.SafetyNetApi (Google Play services SafetyNet); not
 * the real library. Only the reCAPTCHA response type the app reads.
 */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
