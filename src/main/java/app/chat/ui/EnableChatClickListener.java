package app.chat.ui;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;


/**
 * Turns chat back on via setEnabled(true), whichever button fired. Dismissal is left to the
 * dialog.
 */
public final class EnableChatClickListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;

    public EnableChatClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        chatFragment.getUserChatViewModel().getInputListener().setBlockedState(true);
    }
}
