/*
 * Dialog listener holding the wrapper fragment; on click it reaches the fragment's
 * UserChatViewModel and clears the blocked state through the input listener, which does the
 * unblocking.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * The Unblock button of the unblock confirmation: unblocks the member through setBlockedState(false).
 * The pressed button index is ignored, and the dialog is not dismissed here.
 */
public final class UnblockMemberClickListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment chatFragment;

    public UnblockMemberClickListener(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        // Throws before any unblocking if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        chatWrapperFragment.getUserChatViewModel().getInputListener().setBlockedState(false);
    }
}
