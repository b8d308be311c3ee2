package app.chat.ui;

import android.content.DialogInterface;

/**
 * Shared, stateless handler for cancel buttons that need no action of their own.
 */
public final class CancelDialogListener
        implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do; the dialog just closes.
    }
}
