/*
 * On click, reports a result back to the dialog's target fragment, when one is set, and then
 * closes the dialog.
 */
package app.dialog.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class TargetResultClickListener implements View.OnClickListener {
    public final VoteConfirmationFragment dialog;

    public TargetResultClickListener(VoteConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Fragment targetFragment = dialog.getTargetFragment();
        if (targetFragment != null) {
            // Sends the dialog's own target request code, result code -1 and no data, so the
            // target can match the answer to its request.
            targetFragment.onActivityResult(dialog.getTargetRequestCode(), -1, null);
        }
        // Dismissal runs whether or not a target fragment exists.
        dialog.dismiss();
    }
}
