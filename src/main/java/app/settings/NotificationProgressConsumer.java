/*
 * Receives the notification-settings progress flag and only logs it under the fragment's tag; no
 * view state changes.
 */
package app.settings;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class NotificationProgressConsumer implements Consumer {
    public final SettingsFragment fragment;

    public NotificationProgressConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // A null item fails on unboxing.
        boolean inProgress = (Boolean) value;
        Log.d(fragment.logTag, "takeProgressUpdateNotificationSettings() -> inProgress = " + inProgress);
    }
}
