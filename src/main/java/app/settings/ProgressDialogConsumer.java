package app.settings;

import app.ui.backkey.ProgressDialogFragment;
import io.reactivex.functions.Consumer;
import support.outline.StringResolver;

public final class ProgressDialogConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.owner;
        // Unboxing throws on a null item.
        boolean inProgress = ((Boolean) obj).booleanValue();
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        StringResolver.logBoolean(inProgress, "takeProgressUpdateMeDetails() -> inProgress = ", settingsFragment.simpleName);
        // True shows the dialog from updateMeProgressDialog in the child fragment manager. False
        // closes that same instance.
        if (inProgress) {
            ((ProgressDialogFragment) settingsFragment.updateMeProgressDialog.getValue()).o(settingsFragment.getChildFragmentManager(), "takeProgressUpdateMeDetails");
        } else if (!inProgress) {
            ((ProgressDialogFragment) settingsFragment.updateMeProgressDialog.getValue()).j(false, false);
        }
    }

    public ProgressDialogConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
