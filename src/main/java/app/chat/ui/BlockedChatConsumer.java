package app.chat.ui;

import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.viewmodel.BaseFragment;
import app.event.model.ChatBlockEvent;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import j.a.b0.Consumer;
import m.r.c.Intrinsics;

/**
 * Handles a ChatBlockEvent. The fragment's NavController is called only when the event user's
 * forward link has the chat restriction "blocked".
 */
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
        Intrinsics.e(chatFragment, "this$0");
        Log.d(chatFragment.simpleName, Intrinsics.j("RxBus.listen(ChatBlockEvent::class.java) -> user = ", chatBlockEvent));
        // A missing link or forward link leaves the restriction null, so such a user is not
        // treated as blocked.
        Link link = chatBlockEvent.user.getLink();
        String str = null;
        if (link != null) {
            ForwardLinkSet forwardLink = link.getForwardLink();
            if (forwardLink != null) {
                str = forwardLink.getChatRestriction();
            }
        }
        if (Intrinsics.a(str, "blocked")) {
            Intrinsics.f(chatFragment, "$this$findNavController");
            NavController nav = NavHostFragment.i(chatFragment);
            Intrinsics.b(nav, "NavHostFragment.findNavController(this)");
            nav.g();
        }
    }
}
