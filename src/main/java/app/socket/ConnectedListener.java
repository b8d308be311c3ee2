/*
 * Runs when the socket connects: it clears the stored socket id, sends a start event carrying the
 * saved token, and posts a sticky SocketStatus(true). SocketStartAck fills the id back in from the
 * start reply.
 */
package app.socket;

import android.util.Log;

import app.api.events.EventBus;
import app.event.model.SocketStatus;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectedListener implements Emitter.Listener {
    public final SocketManager owner;

    public ConnectedListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        try {
            // The id is cleared first so that, until the new start reply arrives,
            // MultiDeviceCheckListener has no value from the previous connection to compare with.
            owner.pendingGroupId = null;
            Log.d(owner.tag, "Socket Connected! " + args);

            // Send out socket start event automatically when connected
            JSONObject payload = new JSONObject();
            payload.put("token", owner.preferences.getToken());
            owner.socket.emit("start", new JSONObject[]{payload}, new SocketStartAck(owner));
            EventBus.INSTANCE.postSticky(new SocketStatus(true));
        } catch (JSONException e) {
            // JSONException from put is rethrown unchecked because call cannot declare it.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
