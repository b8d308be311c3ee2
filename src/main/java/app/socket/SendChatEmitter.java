/*
 * Subscribing emits the stored JSON objects as the arguments of a send-chat event, and SendChatAck
 * completes the Single. There is no connection check before the emit.
 */
package app.socket;

import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONObject;

public final class SendChatEmitter implements SingleOnSubscribe<ChatSocketResponse> {
    public final SocketManager owner;
    /**
     * Each element becomes one separate argument of the socket event.
     */
    public final JSONObject[] messages;

    public SendChatEmitter(SocketManager owner, JSONObject[] messages) {
        this.owner = owner;
        this.messages = messages;
    }

    @Override
    public final void subscribe(SingleEmitter<ChatSocketResponse> emitter) {
        owner.socket.emit("send-chat", messages, new SendChatAck(emitter));
    }
}
