/*
 * Reacts to the delete-account progress flag. While it is true, the consumer disables the delete
 * button and shows the fragment's progress dialog; when it is false, it re-enables the button and
 * dismisses that dialog.
 */
package app.settings;

import android.util.Log;

import app.ui.backkey.ProgressDialogFragment;

import io.reactivex.functions.Consumer;

public final class DeleteAccountProgressConsumer implements Consumer {
    public final SettingsFragment fragment;

    public DeleteAccountProgressConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        boolean inProgress = (Boolean) value;
        Log.d(fragment.logTag, "takeProgressDeleteAccount() -> inProgress = " + inProgress);
        if (inProgress) {
            // Disabling the button while the request runs stops a second deletion from being
            // started; the dialog is shown in the child fragment manager under a fixed tag.
            fragment.getBinding().btnDeleteAccount.setEnabled(false);
            ((ProgressDialogFragment) fragment.progressDialog.getValue()).show(fragment.getChildFragmentManager(), "takeProgressDeleteAccount");
        } else if (!inProgress) {
            fragment.getBinding().btnDeleteAccount.setEnabled(true);
            ((ProgressDialogFragment) fragment.progressDialog.getValue()).dismiss();
        }
    }
}
