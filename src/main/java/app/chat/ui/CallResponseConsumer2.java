/*
 * Reactive consumer that ends the call in the held chat wrapper fragment when a call response's
 * result is true; a false or null result leaves the call running.
 */
package app.chat.ui;

import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.CallResponse;

import io.reactivex.functions.Consumer;

public final class CallResponseConsumer2
        implements Consumer {
    public final ChatWrapperFragment chatFragment;

    public CallResponseConsumer2(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override
    public void accept(Object object) {
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        CallResponse callResponse = (CallResponse)object;
        if (Boolean.TRUE.equals(callResponse.getResult())) {
            chatWrapperFragment.endCall();
        }
    }
}
