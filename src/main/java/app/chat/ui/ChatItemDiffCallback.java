/*
 * An RxJava BiPredicate that treats two ChatCallLinks as equal only when their users carry the
 * same forward call request and the same reverse call request. Each request is read through user,
 * link and then the forward or reverse link, and becomes null when any step along that chain is
 * missing.
 */
package app.chat.ui;

import java.util.Objects;

import app.event.model.ChatCallLinks;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.ReversedLink;

import io.reactivex.functions.BiPredicate;


public final class ChatItemDiffCallback implements BiPredicate {
    public static final ChatItemDiffCallback INSTANCE = new ChatItemDiffCallback();

    @Override
    public final boolean test(Object o, Object o1) {
        ChatCallLinks i1 = (ChatCallLinks) o;
        ChatCallLinks i2 = (ChatCallLinks) o1;
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        Link link = i1.getUser().getLink();
        String secondReverseCallRequest = null;
        ForwardLinkSet forwardLink;
        String callRequest;
        // A null link or forward link gives null, and null matches null, so two users without
        // links pass this first test.
        if (link != null && (forwardLink = link.getForwardLink()) != null) {
            callRequest = forwardLink.getCallRequest();
        } else {
            callRequest = null;
        }
        Link link1 = i2.getUser().getLink();
        ForwardLinkSet forwardLink1;
        String callRequest1;
        if (link1 != null && (forwardLink1 = link1.getForwardLink()) != null) {
            callRequest1 = forwardLink1.getCallRequest();
        } else {
            callRequest1 = null;
        }
        // Same items when both forward and reverse call requests match
        if (Objects.equals(callRequest, callRequest1)) {
            Link link2 = i1.getUser().getLink();
            ReversedLink reverseLink;
            String callRequest2;
            // The reverse requests are read only after the forward ones match; otherwise the
            // method returns false without reading them.
            if (link2 != null && (reverseLink = link2.getReverseLink()) != null) {
                callRequest2 = reverseLink.getCallRequest();
            } else {
                callRequest2 = null;
            }
            Link link3 = i2.getUser().getLink();
            if (link3 != null) {
                ReversedLink reverseLink1 = link3.getReverseLink();
                if (reverseLink1 != null) {
                    secondReverseCallRequest = reverseLink1.getCallRequest();
                }
            }
            // Example: both forward requests "v", reverse requests "v" and null gives false, while
            // two null reverse requests give true.
            if (Objects.equals(callRequest2, secondReverseCallRequest)) {
                return true;
            }
        }
        return false;
    }
}
