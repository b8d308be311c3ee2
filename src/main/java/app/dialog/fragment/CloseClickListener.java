/*
 * Click handler that closes the confirmation dialog it was built with when clicked; the clicked
 * view itself is ignored.
 */
package app.dialog.fragment;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * The dialog dismissed on each click, fixed at construction.
     */
    public final VoteConfirmationFragment dialog;

    public CloseClickListener(VoteConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
