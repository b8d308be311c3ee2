/*
 * Click handler that dismisses the dialog it holds on every click; its code matches
 * CloseClickListener line for line.
 */
package app.dialog.fragment;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final VoteConfirmationFragment dialog;

    public DismissClickListener(VoteConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
