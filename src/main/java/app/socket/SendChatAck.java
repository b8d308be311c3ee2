/*
 * Completes a send-chat Single from the server's acknowledgement, parsing the first argument with
 * Moshi into a ChatSocketResponse. An empty reply succeeds with a response built from false, 0L
 * and two nulls instead of failing.
 */
package app.socket;

import android.util.Log;

import com.tordatix.helium.datasource.network.retrofit.dto.ChatSocketResponse;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.reactivex.SingleEmitter;
import io.socket.client.Ack;

import java.io.IOException;

public final class SendChatAck implements Ack {
    public final SingleEmitter<ChatSocketResponse> emitter;

    public SendChatAck(SingleEmitter<ChatSocketResponse> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void call(Object... outs) {
        try {
            // The log text names the emit, but the line runs when the acknowledgement arrives.
            Log.d(SocketManager.class.getSimpleName(), "sendChat() -> socket.emit('send-chat', array)");
            if (outs.length != 0) {
                // A Moshi instance is built for each reply, and only outs[0] is read.
                ChatSocketResponse response = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ChatSocketResponse.class)
                        .fromJson(outs[0].toString());
                emitter.onSuccess(response);
            } else {
                emitter.onSuccess(new ChatSocketResponse(false, 0L, null, null));
            }
        } catch (IOException | JsonDataException e) {
            // A reply that Moshi cannot read fails the Single.
            emitter.onError(e);
        }
    }
}
