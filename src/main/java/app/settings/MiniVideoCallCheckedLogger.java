/*
 * Logs every checked state of the mini video call privacy switch under the owning fragment's
 * simple name, and does nothing else.
 */
package app.settings;

import android.util.Log;
import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;

public final class MiniVideoCallCheckedLogger implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseFragment settingsFragment = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // Concatenation turns a null value into the text null instead of failing.
        Log.d(settingsFragment.getSimpleName(), "RxCompoundButton.checkedChanges(binding.swPrivacyAllowMiniVideoCall) -> isChecked = " + ((Boolean) obj));
    }

    public MiniVideoCallCheckedLogger(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
