/*
 * Logs the reply to a delete-messages emit, printing its arguments with Arrays.toString; the reply
 * is not otherwise used.
 */
package app.socket;

import android.util.Log;

import io.socket.client.Ack;

import java.util.Arrays;

public final class DeleteMessagesAck implements Ack {
    public final SocketManager owner;

    public DeleteMessagesAck(SocketManager owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object... outs) {
        Log.d(owner.tag, "sendDeleteMessageFromServer() -> `delete-messages`:: outs = " + Arrays.toString(outs));
    }
}
