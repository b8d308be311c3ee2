/*
 * A shared handler that dismisses its dialog on click. ReportSuccessConsumer uses INSTANCE for the
 * Close button of its report dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class ChatDismissListener implements DialogInterface.OnClickListener {
    public static final ChatDismissListener INSTANCE = new ChatDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment.Companion companion = ChatFragment.Companion;
        dialogInterface.dismiss();
    }
}
