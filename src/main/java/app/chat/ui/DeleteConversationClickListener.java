/*
 * Dialog listener holding the wrapper fragment; on any button it reads the fragment's
 * UserChatViewModel at click time and calls deleteChats() on its input listener, which carries out
 * the deletion.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * The Delete button of the delete-conversation confirmation: calls deleteChats(). The pressed
 * button index is ignored, and the dialog is not dismissed here.
 */
public final class DeleteConversationClickListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment chatFragment;

    public DeleteConversationClickListener(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        // Throws if the listener was built with a null fragment, so deleteChats is never reached
        // without one.
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        chatWrapperFragment.getUserChatViewModel().getInputListener().deleteChats();
    }
}
