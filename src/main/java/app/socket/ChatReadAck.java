/*
 * Logs the reply to a chat-read emit and does nothing else with it.
 */
package app.socket;

import android.util.Log;

import io.socket.client.Ack;

public final class ChatReadAck implements Ack {
    public final SocketManager owner;

    public ChatReadAck(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... outs) {
        Log.d(owner.tag, "sendChatRead() -> `chat-read`:: outs = " + outs);
    }
}
