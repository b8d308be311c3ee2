/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics); not the
 * real library. Nothing is sent to Google's servers: recorded exceptions are kept in memory.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final List<Throwable> recorded = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        synchronized (recorded) {
            recorded.add(throwable);
        }
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Held only in memory here, so the setting returns to true in each new process; the real
        // Crashlytics keeps it across app launches.
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    /** Stand-in only, for tests: the exceptions recorded so far, oldest first. */
    public List<Throwable> recordedExceptionsForTest() {
        synchronized (recorded) {
            return Collections.unmodifiableList(new ArrayList<>(recorded));
        }
    }
}
