/*
 * Handles a socket disconnect by logging it and posting a sticky SocketStatus(false), the same
 * status that a connect error posts.
 */
package app.socket;

import android.util.Log;

import app.api.events.EventBus;
import app.event.model.SocketStatus;

import io.socket.emitter.Emitter;

public final class DisconnectListener implements Emitter.Listener {
    public final SocketManager owner;

    public DisconnectListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        Log.d(owner.tag, "Socket Disconnected! " + args);
        EventBus.INSTANCE.postSticky(new SocketStatus(false));
    }
}
