/*
 * Stand-in for com.appsflyer.deeplink.DeepLinkResult (AppsFlyer SDK); not the real library.
 * FOUND with a deep link, ERROR with an error, NOT_FOUND with neither.
 */
package com.appsflyer.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }

    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(@Nullable DeepLink deepLink, @Nullable Error error) {
        this.deepLink = deepLink;
        this.error = error;
    }

    @Nullable
    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Nullable
    public Error getError() {
        return error;
    }

    @NonNull
    public Status getStatus() {
        if (deepLink != null) return Status.FOUND;
        if (error != null) return Status.ERROR;
        return Status.NOT_FOUND;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeepLinkResult{status=" + getStatus() + ", deepLink=" + deepLink + ", error=" + error + '}';
    }
}
