/*
 * Stand-in for com.google.android.gms.auth.api.credentials.CredentialRequestResponse (Google Play
 * services auth, Smart Lock for Passwords); not the real library. The result of a successful
 * request; the stand-in CredentialsClient never finds a credential, so it never makes one.
 */
package com.google.android.gms.auth.api.credentials;

public class CredentialRequestResponse {
    private final Credential credential;

    CredentialRequestResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
