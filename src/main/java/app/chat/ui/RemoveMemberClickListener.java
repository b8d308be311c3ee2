/*
 * Dialog listener holding the wrapper fragment; a click calls unmatchUser() on its view model's
 * input listener.
 */
package app.chat.ui;

import android.content.DialogInterface;

import com.tordatix.helium.chat.ChatWrapperFragment;

/**
 * The Remove button of the remove-contact confirmation: unmatches the member via unmatchUser() for
 * whichever button was pressed, because the button index is ignored.
 */
public final class RemoveMemberClickListener implements DialogInterface.OnClickListener {
    public final ChatWrapperFragment fragment;

    public RemoveMemberClickListener(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatWrapperFragment chatWrapperFragment = this.fragment;
        // The view model is read at click time, so the call goes to whatever view model the
        // fragment holds then.
        chatWrapperFragment.getUserChatViewModel().getInputListener().unmatchUser();
    }
}
