package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * Turns chat off through setEnabled(false). The pressed button index is ignored, and the dialog is
 * not dismissed here.
 */
public final class DisableChatClickListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment chatFragment;

    public DisableChatClickListener(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(chatWrapperFragment, "this$0");
        chatWrapperFragment.getUserChatViewModel().getInputListener().setBlockedState(false);
    }
}
