/*
 * Completes a send-group-chat Single from the server's acknowledgement. A non-empty reply has its
 * first argument parsed by Moshi into a ChatMessageGroupResponse, while an empty reply succeeds
 * with a response built from false and two nulls. The Single errors only when parsing fails.
 */
package app.socket;

import android.util.Log;

import com.tordatix.helium.datamodel.ChatMessageGroupResponse;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.reactivex.SingleEmitter;
import io.socket.client.Ack;

import java.io.IOException;

public final class SendGroupMessageAck implements Ack {
    public final SingleEmitter<ChatMessageGroupResponse> emitter;

    public SendGroupMessageAck(SingleEmitter<ChatMessageGroupResponse> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void call(Object... outs) {
        try {
            if (outs.length != 0) {
                Log.d(SocketManager.class.getSimpleName(), "sendGroupMessage() - response success");
                // A fresh Moshi instance with the Kotlin reflection factory is built on each call.
                ChatMessageGroupResponse parsed = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ChatMessageGroupResponse.class)
                        .fromJson(outs[0].toString());
                emitter.onSuccess(parsed);
            } else {
                Log.d(SocketManager.class.getSimpleName(), "sendGroupMessage() - response is empty");
                emitter.onSuccess(new ChatMessageGroupResponse(false, null, null));
            }
        } catch (IOException | JsonDataException e) {
            // Parse failures are passed to the Single so that it completes with an error.
            emitter.onError(e);
        }
    }
}
