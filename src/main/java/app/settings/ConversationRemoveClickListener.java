/*
 * When the dialog button is pressed, asks the blocked people fragment's view model to unblock the
 * conversation captured at construction; the index of the pressed button is ignored.
 */
package app.settings;

import android.content.DialogInterface;

import com.tordatix.helium.datamodel.People;

public final class ConversationRemoveClickListener implements DialogInterface.OnClickListener {
    public final People.Conversation conversation;
    public final BlockedPeopleFragment fragment;

    public ConversationRemoveClickListener(BlockedPeopleFragment blockedPeopleFragment, People.Conversation conversation) {
        this.fragment = blockedPeopleFragment;
        this.conversation = conversation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.getViewModel().getInputs().unblockPeople(conversation);
    }
}
