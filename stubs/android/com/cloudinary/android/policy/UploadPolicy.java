/*
 * Stand-in for com.cloudinary.android.policy.UploadPolicy (Cloudinary Android SDK); not the real
 * library. Kept with the request; the stand-in upload needs no network, so only maxRetries is
 * used (a failed local store is retried that many times).
 */
package com.cloudinary.android.policy;

public class UploadPolicy {
    private static final int DEFAULT_MAX_ERROR_RETRIES = 5;
    private static final long DEFAULT_BACKOFF_MILLIS = 120_000;

    private final NetworkType networkType;
    private final boolean requiresCharging;
    private final boolean requiresIdle;
    private final int maxErrorRetries;
    private final long backoffMillis;
    private final BackoffPolicy backoffPolicy;

    protected UploadPolicy(NetworkType networkType, boolean requiresCharging, boolean requiresIdle,
                           int maxErrorRetries, long backoffMillis, BackoffPolicy backoffPolicy) {
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresIdle = requiresIdle;
        this.maxErrorRetries = maxErrorRetries;
        this.backoffMillis = backoffMillis;
        this.backoffPolicy = backoffPolicy;
    }

    public static UploadPolicy defaultPolicy() {
        return new Builder().build();
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public boolean isRequiresCharging() {
        return requiresCharging;
    }

    public boolean isRequiresIdle() {
        return requiresIdle;
    }

    public int getMaxErrorRetries() {
        return maxErrorRetries;
    }

    public BackoffPolicy getBackoffPolicy() {
        return backoffPolicy;
    }

    public long getBackoffMillis() {
        return backoffMillis;
    }

    public enum NetworkType { NONE, ANY, UNMETERED }

    public enum BackoffPolicy { LINEAR, EXPONENTIAL }

    public static class Builder {
        private NetworkType networkPolicy = NetworkType.ANY;
        private boolean requiresCharging;
        private boolean requiresIdle;
        private int maxRetries = DEFAULT_MAX_ERROR_RETRIES;
        private long backoffMillis = DEFAULT_BACKOFF_MILLIS;
        private BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;

        public Builder networkPolicy(NetworkType networkPolicy) {
            if (networkPolicy == NetworkType.NONE) {
                throw new IllegalArgumentException("An upload request requires network");
            }
            this.networkPolicy = networkPolicy;
            return this;
        }

        public Builder requiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder requiresIdle(boolean requiresIdle) {
            this.requiresIdle = requiresIdle;
            return this;
        }

        public Builder maxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder backoffCriteria(long backoffMs, BackoffPolicy backoffPolicy) {
            this.backoffMillis = backoffMs;
            this.backoffPolicy = backoffPolicy;
            return this;
        }

        public UploadPolicy build() {
            return new UploadPolicy(networkPolicy, requiresCharging, requiresIdle, maxRetries, backoffMillis, backoffPolicy);
        }
    }
}
