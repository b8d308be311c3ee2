/*
 * Logs every checked state of the show-age privacy switch under the owning fragment's simple name,
 * without acting on it.
 */
package app.settings;

import android.util.Log;
import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ShowAgeCheckedLogger implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseFragment settingsFragment = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // Concatenation prints a null value as the text null rather than throwing.
        Log.d(settingsFragment.getSimpleName(), "RxCompoundButton.checkedChanges(binding.swPrivacyShowAge) -> isChecked = " + (Boolean) obj);
    }

    public ShowAgeCheckedLogger(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
