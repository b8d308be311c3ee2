/*
 * Receives a pair of a user and that user's chat messages, sets the chat background from the
 * user's photos, and then updates the fragment's message list. An empty conversation is shown as a
 * single first-question message when the user has a first question, is not deleted, has no chat
 * restriction and is in the NEARBY state. Every other case goes to
 * takeDisplayChatMessagesCoroutine with the previous and new counts. The fragment's
 * chatListAdapter must be set before this runs, or an UninitializedPropertyAccessException is
 * thrown.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;
import kotlin.UninitializedPropertyAccessException;

import android.util.Log;

import com.tordatix.helium.datamodel.ChatMessage;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.MessageBody;
import com.tordatix.helium.datamodel.MessageType;
import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.User;


import java.util.Collections;
import java.util.Iterator;
import kotlin.Pair;
import java.util.List;
import java.util.Objects;

public final class ChatDataConsumer implements Consumer {
    public final ChatFragment fragment;

    public ChatDataConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void accept(Object obj) {
        boolean z;
        ForwardLinkSet forwardLink;
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        // The emitted value must be a kotlin Pair of User and List<ChatMessage>; any other value
        // fails these casts.
        Pair pair = (Pair) obj;
        Objects.requireNonNull(chatFragment);
        User user = (User) pair.getFirst();
        List<ChatMessage> list = (List<ChatMessage>) pair.getSecond();
        Log.d(ChatFragment.class.getSimpleName(), "takeDisplayChatMessages() -> user = " + user);
        Log.d(ChatFragment.class.getSimpleName(), "takeDisplayChatMessages() -> msgs = " + list);
        // The first photo whose chat flag is exactly TRUE wins; photos with a null or FALSE flag
        // are skipped.
        Iterator<Photo> it = user.getPhotos().iterator();
        Object obj2 = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Boolean chat = ((Photo) next).getChat();
            if (Objects.equals(chat, Boolean.TRUE)) {
                obj2 = next;
                break;
            }
        }
        Photo photo = (Photo) obj2;
        // When no photo is marked for chat, an empty Photo is passed, so dealChatBackground never
        // receives null.
        if (photo == null) {
            photo = new Photo();
        }
        chatFragment.dealChatBackground(photo);
        ChatListAdapter<ChatMessage> chatListAdapter = chatFragment.chatListAdapter;
        if (chatListAdapter != null) {
            // The adapter's extra row is subtracted: an adapter holding 5 messages reports 6
            // items, which gives a previous count of 5.
            int itemCount = chatListAdapter.getItemCount() - 1;
            int size = list.size();
            String simpleName = ChatFragment.class.getSimpleName();
            Log.d(simpleName, "updateChatList() -> previousCount/newItemsCount = " + itemCount + '/' + size);
            // An empty chat with a nearby, unrestricted user shows only the first question
            if (list.isEmpty()) {
                String firstQuestion = user.getFirstQuestion();
                // z is true only when the first question is non-null and non-empty.
                if (true ^ (firstQuestion == null || firstQuestion.length() == 0)) {
                    z = true;
                } else {
                    z = false;
                }
                // Only a deleted flag of exactly TRUE excludes the user; a null flag counts as not
                // deleted.
                if (z && !Objects.equals(user.getDeleted(), Boolean.TRUE)) {
                    Link link2 = user.getLink();
                    String str = null;
                    if (link2 != null && (forwardLink = link2.getForwardLink()) != null) {
                        str = forwardLink.getChatRestriction();
                    }
                    // A missing link or forward link leaves str null, which counts as no
                    // restriction.
                    if (str == null || str.length() == 0) {
                        Link link3 = user.getLink();
                        ForwardLinkSet forwardLink3;
                        PeopleInteractiveState state = null;
                        if (link3 != null && (forwardLink3 = link3.getForwardLink()) != null) {
                            state = forwardLink3.getState();
                        }
                        if (state == PeopleInteractiveState.NEARBY) {
                            ChatListAdapter<ChatMessage> chatListAdapter2 = chatFragment.chatListAdapter;
                            if (chatListAdapter2 != null) {
                                String name = MessageType.firstquestion.name();
                                String firstQuestion2 = user.getFirstQuestion();
                                String questionText = firstQuestion2 == null ? "" : firstQuestion2;
                                // Replaces the whole list with one synthetic message of type
                                // firstquestion that has an empty id and the question text. The
                                // return skips the coroutine path.
                                chatListAdapter2.replaceItems(Collections.singletonList(new ChatMessage("", name, new MessageBody(null, questionText))));
                                return;
                            }
                            throw new UninitializedPropertyAccessException("lateinit property chatListAdapter has not been initialized");
                        }
                    }
                }
            }
            // Non-empty lists, and empty chats that fail any check above, take this path.
            TakeDisplayChatMessagesCoroutineKt.takeDisplayChatMessagesCoroutine(chatFragment, list, itemCount, size, user);
            return;
        }
        throw new UninitializedPropertyAccessException("lateinit property chatListAdapter has not been initialized");
    }
}
