package app.chat.ui;

import android.content.DialogInterface;

/**
 * Shared, stateless handler for dialog buttons that need no action of their own.
 */
public final class NoOpDialogListener
        implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener instance = new NoOpDialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to do; the dialog just closes.
    }
}
