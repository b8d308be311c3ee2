/*
 * Logs incoming new-message events and passes the raw arguments, together with the owning
 * SocketManager, to launchNewMessages for handling.
 */
package app.socket;

import android.util.Log;

import io.socket.emitter.Emitter;

import java.util.Arrays;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NewMessagesListener implements Emitter.Listener {
    public final SocketManager owner;

    public NewMessagesListener(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        Log.e(owner.tag, "onNewMessages() -> args = " + Arrays.toString(args));
        NewMessagesHandlerKt.launchNewMessages(owner, args);
    }
}
