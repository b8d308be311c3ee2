package app.chat.ui;

import android.util.Log;

import com.tordatix.helium.datamodel.ChatMessage;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.MessageBody;
import com.tordatix.helium.datamodel.MessageType;
import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.User;

import j.a.b0.Consumer;
import j.a.e0.a;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Takes a user and their message list, sets the chat background, and then updates the list.
 */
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
        m.Pair pair = (m.Pair) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Objects.requireNonNull(chatFragment);
        User user = (User) pair.f;
        List list = (List) pair.g;
        Log.d(ChatFragment.class.getSimpleName(), m.r.c.Intrinsics.stringPlus("takeDisplayChatMessages() -> user = ", user));
        Log.d(ChatFragment.class.getSimpleName(), m.r.c.Intrinsics.stringPlus("takeDisplayChatMessages() -> msgs = ", list));
        // The first photo flagged for chat is used. Without one, an empty Photo is passed on.
        Iterator<Photo> it = user.getPhotos().iterator();
        Object obj2 = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            Boolean chat = ((Photo) next).getChat();
            if (m.r.c.Intrinsics.areEqual(chat, Boolean.TRUE)) {
                obj2 = next;
                break;
            }
        }
        Photo photo = (Photo) obj2;
        if (photo == null) {
            photo = new Photo(null, null, null, null, null, null, null, null, null, null, 1023, null);
        }
        chatFragment.dealChatBackground2(photo);
        ChatListAdapter chatListAdapter = chatFragment.chatListAdapter;
        if (chatListAdapter != null) {
            // Row count minus the extra row: five rows mean four messages were shown before.
            int itemCount = chatListAdapter.getItemCount() - 1;
            int size = list.size();
            String simpleName = ChatFragment.class.getSimpleName();
            Log.d(simpleName, "updateChatList() -> previousCount/newItemsCount = " + itemCount + '/' + size);
            // An empty chat with a nearby, unrestricted user shows only the first question
            if (list.isEmpty()) {
                String firstQuestion = user.getFirstQuestion();
                if (true ^ (firstQuestion == null || firstQuestion.length() == 0)) {
                    z = true;
                } else {
                    z = false;
                }
                if (z && !m.r.c.Intrinsics.areEqual(user.getDeleted(), Boolean.TRUE)) {
                    Link link2 = user.getLink();
                    String str = null;
                    if (link2 != null && (forwardLink = link2.getForwardLink()) != null) {
                        str = forwardLink.getChatRestriction();
                    }
                    if (str == null || str.length() == 0) {
                        Link link3 = user.getLink();
                        ForwardLinkSet forwardLink3;
                        PeopleInteractiveState state = null;
                        if (link3 != null && (forwardLink3 = link3.getForwardLink()) != null) {
                            state = forwardLink3.getState();
                        }
                        if (state == PeopleInteractiveState.NEARBY) {
                            ChatListAdapter chatListAdapter2 = chatFragment.chatListAdapter;
                            if (chatListAdapter2 != null) {
                                String name = MessageType.firstquestion.name();
                                String firstQuestion2 = user.getFirstQuestion();
                                String questionText = firstQuestion2 == null ? "" : firstQuestion2;
                                // The list becomes a single message of type firstquestion carrying
                                // the question text. The return skips the normal update.
                                chatListAdapter2.replaceItems(a.k0(new ChatMessage(null, name, new MessageBody(null, questionText, null, null, null, null, null, null, null, null, null, null, null, 8189, null), null, null, false, 0, 0L, null, null, null, null, false, null, null, null, null, 131065, null)));
                                return;
                            }
                            // chatListAdapter must be set before data arrives; otherwise this path
                            // throws.
                            m.r.c.Intrinsics.l("chatListAdapter");
                            throw null;
                        }
                    }
                }
            }
            // The normal path passes the previous and new counts on so the list update can compare
            // them.
            a.h0(f.r.t.a(chatFragment), null, 0, new TakeDisplayChatMessagesCoroutine(chatFragment, list, itemCount, size, user, null), 3, null);
            return;
        }
        m.r.c.Intrinsics.l("chatListAdapter");
        throw null;
    }
}
