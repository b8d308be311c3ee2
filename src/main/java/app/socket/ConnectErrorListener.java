/*
 * Handles a socket connection error by logging it and posting a sticky SocketStatus(false), so
 * views that subscribe later still see the offline state.
 */
package app.socket;

import android.util.Log;

import app.api.events.EventBus;
import app.event.model.SocketStatus;

import io.socket.emitter.Emitter;

public final class ConnectErrorListener implements Emitter.Listener {
    public final SocketManager owner;

    public ConnectErrorListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        Log.e(owner.tag, "onConnectError:" + args);
        EventBus.INSTANCE.postSticky(new SocketStatus(false));
    }
}
