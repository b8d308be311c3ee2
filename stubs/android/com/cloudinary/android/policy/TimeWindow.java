/*
 * Stand-in for com.cloudinary.android.policy.TimeWindow (Cloudinary Android SDK); not the real
 * library. Kept with the request; the stand-in upload runs at once whatever the window.
 */
package com.cloudinary.android.policy;

public class TimeWindow {
    private static final long DEFAULT_TIME_WINDOW = 3L * 60L * 60L * 1000L;

    private final long minLatencyOffsetMillis;
    private final long maxExecutionDelayMillis;

    private TimeWindow(long minLatencyOffsetMillis, long maxExecutionDelayMillis) {
        this.minLatencyOffsetMillis = minLatencyOffsetMillis;
        this.maxExecutionDelayMillis = maxExecutionDelayMillis;
    }

    public static TimeWindow immediate() {
        return new TimeWindow(1, 1000);
    }

    public static TimeWindow getDefault() {
        return new TimeWindow(1, DEFAULT_TIME_WINDOW);
    }

    public long getMinLatencyOffsetMillis() {
        return minLatencyOffsetMillis;
    }

    public long getMaxExecutionDelayMillis() {
        return maxExecutionDelayMillis;
    }

    public boolean isStartNow() {
        return minLatencyOffsetMillis <= 60 * 1000;
    }

    public boolean isImmediate() {
        return maxExecutionDelayMillis <= 60 * 1000;
    }

    public static final class Builder {
        private long minLatencyOffsetMillis = 0;
        private long maxExecutionDelayMillis = DEFAULT_TIME_WINDOW;

        public Builder minLatencyMillis(long minLatencyMillis) {
            this.minLatencyOffsetMillis = minLatencyMillis;
            return this;
        }

        public Builder maxExecutionDelayMillis(long maxExecutionDelayMillis) {
            this.maxExecutionDelayMillis = maxExecutionDelayMillis;
            return this;
        }

        public TimeWindow build() {
            return new TimeWindow(minLatencyOffsetMillis, maxExecutionDelayMillis);
        }
    }
}
