/*
 * After a conversation is unblocked, logs it and opens SPMainActivity with the chat wrapper action
 * and a User built from the conversation. It then finishes the current activity.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.People;
import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datamodel.User;
import com.tordatix.helium.splitpeople.SPMainActivity;

import io.reactivex.functions.Consumer;

public final class UnblockDoneConsumer implements Consumer {
    public final BlockedPeopleFragment fragment;

    public UnblockDoneConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.fragment = blockedPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        People.Conversation conversation = (People.Conversation) obj;
        Log.d(fragment.logTag, "takeProceedUnblockDone() -> people = " + conversation);
        Activity activity = fragment.requireActivity();
        Intent intent = new Intent(activity, SPMainActivity.class).setFlags(603979776)
                .setAction(ChatWrapperFragment.class.getName());
        String id = conversation.getId();
        String primaryPhotoId = conversation.getPrimaryPhotoId();
        long ranking = conversation.getRanking();
        // The interactive state goes into the User as the numeric code of
        // CONVERSATION_READ_INITIATE, boxed as an Integer.
        int code = PeopleInteractiveState.CONVERSATION_READ_INITIATE.getCode();
        String name = conversation.getName();
        // Every other field keeps the User constructor's default.
        activity.startActivity(intent.putExtra("user_data",
                new User(id, name, Collections.emptyList(), null, null, null, primaryPhotoId, null, ranking, null, Integer.valueOf(code),
                null, null, Boolean.FALSE, null, Collections.emptyList(), null, null, null, null, Boolean.TRUE, null, null, null,
                null, null, null, null, null, Collections.emptyList(), null, null)).putExtra("extra-input-selected-tab", 0));
        // finish closes the current activity after the launch, so going back does not return to
        // it.
        activity.finish();
    }
}
