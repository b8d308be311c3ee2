/*
 * Rx consumer that receives an accepted person's id and, when it matches the chat's peopleId,
 * passes six false flags to the fragment's updateViewVisibility.
 */
package app.chat.ui;

import android.util.Log;

import java.util.Objects;

import io.reactivex.functions.Consumer;

/**
 * Accepted "hi" from the hi list view model: when it is this chat's person, the accept/remove bar
 * stays hidden and the chat box shows.
 */
public final class AcceptHiConsumer implements Consumer {

    public final ChatFragment fragment;

    public AcceptHiConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatFragment chatFragment = this.fragment;
        // A value other than a String makes this cast throw ClassCastException; Objects.equals
        // below lets a null id match only a null peopleId.
        String acceptedId = (String) obj;
        Log.d(chatFragment.getSimpleName(), "successAcceptHiPeople() -> id = " + acceptedId);
        // Accepts of other people on the hi list leave this chat as it is.
        if (Objects.equals(acceptedId, chatFragment.peopleId)) {
            chatFragment.updateViewVisibility(false, false, false, false, false, false);
        }
    }
}
