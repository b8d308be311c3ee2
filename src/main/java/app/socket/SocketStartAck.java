/*
 * Reads the reply to the start event sent on connect and stores its socket id in the owner's
 * pendingGroupId. MultiDeviceCheckListener later compares incoming ids against this stored value.
 */
package app.socket;

import android.util.Log;

import com.tordatix.helium.datamodel.SocketId;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.socket.client.Ack;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

public final class SocketStartAck implements Ack {
    public final SocketManager owner;

    public SocketStartAck(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... outs) {
        try {
            Log.d(owner.tag, "onstart:" + Arrays.toString(outs));
            // The reply is expected to have at least one argument, and a non-JSONObject one is
            // passed on to fromJson as null.
            JSONObject json = outs[0] instanceof JSONObject ? (JSONObject) outs[0] : null;
            SocketId response = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(SocketId.class)
                    .fromJson(json != null ? json.toString() : null);
            // This replaces the null that ConnectedListener set, and from this point the
            // multi-device check can act.
            owner.pendingGroupId = response.getSocketId();
        } catch (IOException e) {
            // IOException from fromJson is rethrown unchecked because call cannot declare it.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
