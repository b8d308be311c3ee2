/*
 * Debug-logs each checked state emitted for the new match notification switch under the settings
 * fragment's tag; it stores nothing and only records the toggle.
 */
package app.settings;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class NewMatchCheckLogger implements Consumer {
    public final SettingsFragment fragment;

    public NewMatchCheckLogger(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        Boolean isChecked = (Boolean) obj;
        Log.d(fragment.logTag,
                "RxCompoundButton.checkedChanges(binding.swNotificationNewMatch) -> isChecked = " + isChecked);
    }
}
