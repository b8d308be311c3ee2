/*
 * Dialog button handler that sends a report with the stored user id and reason to the hi-people
 * view model, then closes the dialog.
 */
package app.home.nearby;

import android.content.DialogInterface;

public final class BlockUserClickListener implements DialogInterface.OnClickListener {

    public final HiPeopleFragment fragment;
    public final String userId;
    public final String reason;

    public BlockUserClickListener(HiPeopleFragment fragment, String userId, String reason) {
        this.fragment = fragment;
        this.userId = userId;
        this.reason = reason;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this listener is attached to sends the
        // report.
        fragment.getViewModel().getInputs().reportHiPeopleChat(this.userId, this.reason);
        dialog.dismiss();
    }
}
