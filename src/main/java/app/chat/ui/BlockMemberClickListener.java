/*
 * Dialog listener holding the wrapper fragment; on click it reaches the fragment's
 * UserChatViewModel and sets the blocked state through the input listener, so the blocking itself
 * runs there.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * The Block button of the block confirmation: blocks the member via setBlockedState(true), ignoring
 * which button was pressed and leaving dismissal to the dialog.
 */
public final class BlockMemberClickListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment chatFragment;

    public BlockMemberClickListener(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        // Throws before any blocking if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        chatWrapperFragment.getUserChatViewModel().getInputListener().setBlockedState(true);
    }
}
