/*
 * A stateless dialog click handler with a single INSTANCE; its onClick neither dismisses the
 * dialog nor changes any state.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

public final class ChatDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final ChatDialogNoOpListener INSTANCE = new ChatDialogNoOpListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
    }
}
