/*
 * Debug-logs each checked state emitted for the allow voice call privacy switch under the settings
 * fragment's tag; it stores nothing and only records the toggle.
 */
package app.settings;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class VoiceCallCheckLogger implements Consumer {
    public final SettingsFragment fragment;

    public VoiceCallCheckLogger(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        Boolean isChecked = (Boolean) obj;
        Log.d(fragment.logTag,
                "RxCompoundButton.checkedChanges(binding.swPrivacyAllowVoiceCall) -> isChecked = " + isChecked);
    }
}
