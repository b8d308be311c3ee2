/*
 * Filters call signalling events before passing their raw JSON to the fragment's RTCHandler. Only
 * events whose sender equals the id in the fragment's userData go on. When a localUpdateUser is
 * present, the signal also needs a non-blank call request on that user's forward or reverse link,
 * or it is dropped. A signal that passes is still dropped silently if no RTCHandler is set.
 */
package app.chat.ui;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

import app.event.model.ChatCallSession;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.chat.webrtc.RTCHandler;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.ReversedLink;
import com.tordatix.helium.datamodel.User;

public final class IncomingCallSignalConsumer implements Consumer {

    public final ChatWrapperFragment fragment;

    public IncomingCallSignalConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        ChatCallSession callEvent = (ChatCallSession) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        // Events from any other sender are ignored without notice.
        if (Objects.equals(callEvent.getFrom(), this$0.userData.getId())) {
            User user = this$0.localUpdateUser;
            // A null localUpdateUser skips the call request check, so the signal is forwarded.
            if (user != null) {
                Link link = user.getLink();
                // callRequest stays null unless the whole reverse link chain exists, and then the
                // blank test below rejects the signal.
                String callRequest = null;
                ForwardLinkSet forwardLink = link == null ? null : link.getForwardLink();
                String forwardCallRequest = forwardLink == null ? null : forwardLink.getCallRequest();
                // The signal goes on when the forward call request is non-null and not blank.
                // Otherwise the reverse link's call request must meet that same test, or the
                // signal is dropped.
                if (forwardCallRequest == null || StringsKt.isBlank(forwardCallRequest)) {
                    User user2 = this$0.localUpdateUser;
                    if (user2 != null) {
                        Link link2 = user2.getLink();
                        if (link2 != null) {
                            ReversedLink reverseLink = link2.getReverseLink();
                            if (reverseLink != null) {
                                callRequest = reverseLink.getCallRequest();
                            }
                        }
                    }
                    if (callRequest == null || StringsKt.isBlank(callRequest)) {
                        return;
                    }
                }
            }
            RTCHandler rTCHandler = this$0.rtcHandler;
            // With no RTCHandler the signal is dropped here as well.
            if (rTCHandler != null) {
                rTCHandler.processIncomingCallSignal(callEvent.getRawJson());
            }
        }
    }
}
