/*
 * A dialog button handler that clears the blocked state through the view model's input listener
 * and makes the chat box section visible again, so the input can be used.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.view.View;

public final class ChatUnlockDialogListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;

    public ChatUnlockDialogListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        chatFragment.getUserChatViewModel().getInputListener().setBlockedState(false);
        chatFragment.getBinding().includeChatboxSection.getRoot().setVisibility(View.VISIBLE);
    }
}
