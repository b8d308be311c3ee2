/*
 * Stateless dialog button handler that takes no action of its own on a click; one shared INSTANCE
 * serves every caller.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final ChatNoOpDialogListener INSTANCE = new ChatNoOpDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
    }
}
