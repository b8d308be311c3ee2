/*
 * Stand-in for com.google.android.gms.auth.api.credentials.CredentialsOptions (Google Play
 * services auth, Smart Lock for Passwords); not the real library.
 */
package com.google.android.gms.auth.api.credentials;

public final class CredentialsOptions {
    public static final CredentialsOptions DEFAULT = new Builder().build();

    private final boolean forceEnableSaveDialog;

    CredentialsOptions(boolean forceEnableSaveDialog) {
        this.forceEnableSaveDialog = forceEnableSaveDialog;
    }

    boolean isForceEnableSaveDialog() {
        return forceEnableSaveDialog;
    }

    public static final class Builder {
        private boolean forceEnableSaveDialog;

        public Builder forceEnableSaveDialog() {
            this.forceEnableSaveDialog = true;
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions(forceEnableSaveDialog);
        }
    }
}
