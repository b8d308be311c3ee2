/*
 * Logs socket error events; unlike a connect error or a disconnect, it posts no status.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

public final class ErrorListener implements Emitter.Listener {
    public final SocketManager owner;

    public ErrorListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        Log.e(owner.tag, "onError:" + args);
    }
}
