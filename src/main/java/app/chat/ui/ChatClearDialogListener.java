package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

/**
 * Clears the chat for whichever button was pressed, because the button index is ignored.
 */
public final class ChatClearDialogListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment fragment;

    public ChatClearDialogListener(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.fragment;
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        chatWrapperFragment.getUserChatViewModel().getInputListener().unmatchUser();
    }
}
