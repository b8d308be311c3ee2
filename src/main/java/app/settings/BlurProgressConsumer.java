/*
 * Logs each in-progress flag it receives under the owning fragment's simple name, and changes no
 * state.
 */
package app.settings;

import android.util.Log;
import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;

public final class BlurProgressConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseFragment settingsFragment = this.owner;
        // A null flag throws NullPointerException on unboxing, and a non-Boolean value throws
        // ClassCastException.
        boolean inProgress = (Boolean) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.d(settingsFragment.getSimpleName(), "takeProgressUpdateBlurSettings() -> inProgress = " + inProgress);
    }

    public BlurProgressConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
