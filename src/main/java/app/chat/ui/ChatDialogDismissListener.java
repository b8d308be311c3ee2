/*
 * A shared, stateless dialog button handler that only dismisses the dialog it is attached to, so
 * every dialog can reuse INSTANCE.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatDialogDismissListener implements DialogInterface.OnClickListener {
    public static final ChatDialogDismissListener INSTANCE = new ChatDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        dialogInterface.dismiss();
    }
}
