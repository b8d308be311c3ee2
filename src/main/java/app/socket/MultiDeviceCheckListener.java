/*
 * Handles the multi-device check event by comparing the socket id it carries with the id stored
 * from the start reply. When an id is stored and differs, the listener clears it, disconnects and
 * posts MultipleDeviceStatus(true). When no id is stored, for example between a reconnect and its
 * start reply, the event is ignored.
 */
package app.socket;

import android.util.Log;

import app.api.events.EventBus;
import app.api.events.MultipleDeviceStatus;

import com.tordatix.helium.datamodel.SocketId;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.socket.emitter.Emitter;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

public final class MultiDeviceCheckListener implements Emitter.Listener {
    public final SocketManager owner;

    public MultiDeviceCheckListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        try {
            Log.d(owner.tag, "onMultiDeviceCheck:" + Arrays.toString(args));
            // A non-JSONObject first argument becomes null, and that null is what gets passed to
            // fromJson.
            JSONObject json = args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
            SocketId response = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(SocketId.class)
                    .fromJson(json == null ? null : json.toString());
            String storedId = owner.pendingGroupId;
            // Example: stored "a1" with incoming "b2" triggers the disconnect, incoming "a1" does
            // nothing, and a null stored value does nothing.
            if (storedId != null && !storedId.equals(response.getSocketId())) {
                owner.pendingGroupId = null;
                owner.disconnect();
                // This post is not sticky, unlike the SocketStatus posts, so only subscribers
                // registered at this moment receive it.
                EventBus.INSTANCE.post(new MultipleDeviceStatus(true));
            }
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
