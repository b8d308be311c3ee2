/*
 * Stand-in for com.google.android.gms.auth.api.credentials.CredentialRequest (Google Play services
 * auth, Smart Lock for Passwords); not the real library. The account types a credential is asked
 * for.
 */
package com.google.android.gms.auth.api.credentials;

public final class CredentialRequest {
    private final String[] accountTypes;

    CredentialRequest(String[] accountTypes) {
        this.accountTypes = accountTypes;
    }

    public String[] getAccountTypes() {
        return accountTypes.clone();
    }

    public static final class Builder {
        private String[] accountTypes = new String[0];

        public Builder setAccountTypes(String... accountTypes) {
            this.accountTypes = accountTypes == null ? new String[0] : accountTypes.clone();
            return this;
        }

        /**
         * Builds even when no account type is set; the Play services builder throws
         * IllegalStateException when no sign-in method is given.
         */
        public CredentialRequest build() {
            return new CredentialRequest(accountTypes);
        }
    }
}
