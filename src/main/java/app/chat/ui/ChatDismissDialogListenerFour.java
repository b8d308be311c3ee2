/*
 * Shared stateless dialog button handler that dismisses the dialog whichever button was pressed;
 * the single INSTANCE can be reused by all callers.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatDismissDialogListenerFour implements DialogInterface.OnClickListener {
    public static final ChatDismissDialogListenerFour INSTANCE = new ChatDismissDialogListenerFour();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
