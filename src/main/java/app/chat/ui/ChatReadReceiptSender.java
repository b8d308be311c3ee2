/*
 * Takes a Pair of a User and a ChatMessage list from an RxJava stream. It finds the newest message
 * whose sender is not the current user and compares that message's date with the read date on the
 * user's forward link. A missing value on either side counts as 0. When the message is newer, it
 * logs the details and passes the message date to the view model's input listener with
 * setFirstMessageDate.
 */
package app.chat.ui;

import kotlin.Pair;

import java.util.Objects;
import io.reactivex.functions.Consumer;

import android.util.Log;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.ChatMessage;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.User;

import java.util.List;
import java.util.ListIterator;

public final class ChatReadReceiptSender implements Consumer {

    public final ChatWrapperFragment fragment;

    public ChatReadReceiptSender(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        Pair<?, ?> filterState = (Pair<?, ?>) obj;
        // The first value must be a non-null User. The link and forward link after it may each be
        // null, and either one leaves readDate null.
        Link link = ((User) filterState.getFirst()).getLink();
        ForwardLinkSet forwardLink = link == null ? null : link.getForwardLink();
        Long readDate = forwardLink == null ? null : forwardLink.getReadDate();
        Object second = filterState.getSecond();
        List list = (List) second;
        // Starting the iterator at list.size() makes previous() walk from the end of the list
        // backward.
        ListIterator listIterator = list.listIterator(list.size());
        // Last message in the list that was not sent by the current user
        while (true) {
            if (!listIterator.hasPrevious()) {
                obj = null;
                break;
            }
            obj = listIterator.previous();
            String from = ((ChatMessage) obj).getFrom();
            Me me = this$0.getPreferences().getMe();
            // The current user's id is read again for each message. With no Me stored the id is
            // null, so the first message with a non-null sender is chosen.
            if (!Objects.equals(from, me == null ? null : me.getId())) {
                break;
            }
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        Long messageDate = chatMessage == null ? null : chatMessage.getMessageDate();
        Object second2 = filterState.getSecond();
        List list2 = (List) second2;
        // This second scan repeats the first one and stops on the same message; its result is used
        // only in the log.
        ListIterator listIterator2 = list2.listIterator(list2.size());
        while (true) {
            if (!listIterator2.hasPrevious()) {
                obj = null;
                break;
            }
            obj = listIterator2.previous();
            String from2 = ((ChatMessage) obj).getFrom();
            Me me2 = this$0.getPreferences().getMe();
            if (!Objects.equals(from2, me2 == null ? null : me2.getId())) {
                break;
            }
        }
        ChatMessage chatMessage2 = (ChatMessage) obj;
        // Example: a message date of 1500 with a readDate of 1200 passes the date on. With no
        // incoming message both sides are 0 and nothing happens. Nothing happens either when
        // readDate is equal or later.
        if ((messageDate == null ? 0L : messageDate.longValue()) > (readDate == null ? 0L : readDate.longValue())) {
            int i2 = ChatWrapperFragment.DEFAULT_FLAGS;
            String str = this$0.getSimpleName();
            Log.i(str, "send ChatRead -> lastReceivedMsgDate: " + messageDate + ", readDate: " + readDate);
            Log.i(this$0.getSimpleName(), "send ChatRead -> lastMessage = " + chatMessage2);
            Log.i(this$0.getSimpleName(), "send ChatRead -> user =  " + filterState.getFirst());
            this$0.getUserChatViewModel().getInputListener().setFirstMessageDate(messageDate);
        }
    }
}
