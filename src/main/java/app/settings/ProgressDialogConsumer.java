/*
 * Logs each in-progress flag, then shows the fragment's update-me progress dialog when the flag is
 * true and dismisses it when it is false.
 */
package app.settings;

import android.util.Log;
import app.ui.backkey.ProgressDialogFragment;
import io.reactivex.functions.Consumer;

public final class ProgressDialogConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.owner;
        // A null flag throws NullPointerException here, before anything is logged.
        boolean inProgress = ((Boolean) obj).booleanValue();
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.d(settingsFragment.getSimpleName(), "takeProgressUpdateMeDetails() -> inProgress = " + inProgress);
        // True shows the dialog from getUpdateMeProgressDialog in the child fragment manager under
        // the tag takeProgressUpdateMeDetails; false dismisses the instance from the same getter,
        // so show and dismiss act on whatever that getter returns.
        if (inProgress) {
            ((ProgressDialogFragment) settingsFragment.getUpdateMeProgressDialog().getValue()).show(settingsFragment.getChildFragmentManager(), "takeProgressUpdateMeDetails");
        } else if (!inProgress) {
            ((ProgressDialogFragment) settingsFragment.getUpdateMeProgressDialog().getValue()).dismiss();
        }
    }

    public ProgressDialogConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
