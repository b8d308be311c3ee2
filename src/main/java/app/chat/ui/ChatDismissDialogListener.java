/*
 * Shared stateless dialog button handler that closes the dialog on any button; the button index is
 * ignored, so one instance serves every dialog.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatDismissDialogListener implements DialogInterface.OnClickListener {
    public static final ChatDismissDialogListener INSTANCE = new ChatDismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
