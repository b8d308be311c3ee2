package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * Re-enables chat via setEnabled(true), ignoring which button was pressed and leaving dismissal to
 * the dialog.
 */
public final class ChatShowListClickListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment chatFragment;

    public ChatShowListClickListener(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        chatWrapperFragment.getUserChatViewModel().getInputListener().setBlockedState(true);
    }
}
