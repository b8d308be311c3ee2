/*
 * Shared stateless listener that closes the dialog on any button click and does nothing else, the
 * same as CancelDialogListener.
 */
package app.profile.detail;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        dialogInterface.dismiss();
    }
}
