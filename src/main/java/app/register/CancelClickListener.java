/*
 * Cancel handler for the instant signup dialog. It reports back to the dialog's target fragment
 * through onActivityResult with request code 90 and no data, then dismisses the dialog.
 */
package app.register;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class CancelClickListener implements View.OnClickListener {
    public final InstantSignupDialog dialog;
    @Override
    public final void onClick(View view) {
        InstantSignupDialog dialog = this.dialog;
        InstantSignupDialog.InstantSignupFactory instantSignupFactory = InstantSignupDialog.InstantSignupFactory;
        Fragment fragment = dialog.getTargetFragment();
        // Without a target fragment nothing is notified, but the dialog is still dismissed below.
        if (fragment != null) {
            // -1: Activity.RESULT_OK
            fragment.onActivityResult(90, -1, null);
        }
        // dismiss the dialog
        dialog.dismiss();
    }
    public CancelClickListener(InstantSignupDialog dialog) {
        this.dialog = dialog;
    }
}
