/*
 * Completes a join-group Single from the server's acknowledgement. A non-empty reply has its first
 * argument turned into a string and parsed by Moshi into a ChatMessageGroupResponse. An empty
 * reply succeeds with a response built from false and two nulls rather than failing. The Single
 * errors only when parsing fails.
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

public final class JoinGroupAck implements Ack {
    public final SingleEmitter<ChatMessageGroupResponse> emitter;

    public JoinGroupAck(SingleEmitter<ChatMessageGroupResponse> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void call(Object... outs) {
        try {
            Log.d(SocketManager.class.getSimpleName(), "joinGroup() - " + (outs.length != 0 ? outs[0] : null));
            // Only the first argument is read; any further arguments in the reply are ignored.
            if (outs.length != 0) {
                Log.d(SocketManager.class.getSimpleName(), "joinGroup() - response success");
                // A new Moshi instance with the Kotlin reflection factory is built for each reply.
                ChatMessageGroupResponse parsed = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ChatMessageGroupResponse.class)
                        .fromJson(outs[0].toString());
                emitter.onSuccess(parsed);
            } else {
                Log.d(SocketManager.class.getSimpleName(), "joinGroup() - response is empty");
                emitter.onSuccess(new ChatMessageGroupResponse(false, null, null));
            }
        } catch (IOException | JsonDataException e) {
            // A reply that Moshi cannot read fails the Single.
            emitter.onError(e);
        }
    }
}
