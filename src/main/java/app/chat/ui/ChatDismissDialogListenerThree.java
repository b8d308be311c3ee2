/*
 * Stateless dialog button handler that dismisses the dialog for any button index; its one shared
 * INSTANCE is reused instead of creating new listeners.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatDismissDialogListenerThree implements DialogInterface.OnClickListener {
    public static final ChatDismissDialogListenerThree INSTANCE = new ChatDismissDialogListenerThree();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
