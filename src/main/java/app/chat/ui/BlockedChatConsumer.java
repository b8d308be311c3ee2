/*
 * Subscriber for chat-block events that closes the chat screen by popping the back stack of the
 * fragment it was built with, but only when the event user's forward link carries the restriction
 * "blocked".
 */
package app.chat.ui;

import java.util.Objects;
import io.reactivex.functions.Consumer;

import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.viewmodel.BaseFragment;
import app.event.model.ChatBlockEvent;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;

public final class BlockedChatConsumer implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public BlockedChatConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment chatFragment = this.chatFragment;
        ChatBlockEvent chatBlockEvent = (ChatBlockEvent) obj;
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        // Every event is logged before it is checked, so events that lead to no navigation still
        // appear in the log.
        Log.d(chatFragment.getSimpleName(), "RxBus.listen(ChatBlockEvent::class.java) -> user = " + chatBlockEvent);
        Link link = chatBlockEvent.getUser().getLink();
        // The restriction stays null unless both the link and its forward link exist;
        // Objects.equals then returns false, so a missing link never navigates.
        String str = null;
        if (link != null) {
            ForwardLinkSet forwardLink = link.getForwardLink();
            if (forwardLink != null) {
                str = forwardLink.getChatRestriction();
            }
        }
        if (Objects.equals(str, "blocked")) {
            NavController nav = NavHostFragment.findNavController(chatFragment);
            nav.popBackStack();
        }
    }
}
