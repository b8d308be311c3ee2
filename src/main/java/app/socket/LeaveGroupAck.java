/*
 * Turns a leave-group acknowledgement into a Boolean. The Single succeeds with true only when the
 * first reply argument is a JSONObject whose "ok" value is the Boolean true.
 */
package app.socket;

import android.util.Log;

import io.reactivex.SingleEmitter;
import io.socket.client.Ack;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveGroupAck implements Ack {
    public final SingleEmitter<Boolean> emitter;

    public LeaveGroupAck(SingleEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void call(Object... outs) {
        try {
            Log.e(SocketManager.class.getSimpleName(), "leaveGroup() - result: " + Arrays.toString(outs));
            // outs[0] is read without a length check, so the reply is expected to carry at least
            // one argument.
            JSONObject response = outs[0] instanceof JSONObject ? (JSONObject) outs[0] : null;
            Object ok = response == null || !response.has("ok") ? null : response.get("ok");
            // Any other case yields false. For example, {"ok":true} gives true, while
            // {"ok":"true"}, {"ok":1}, {} or a non-object gives false.
            boolean result = Boolean.TRUE.equals(ok instanceof Boolean ? (Boolean) ok : null);
            emitter.onSuccess(result);
        } catch (JSONException e) {
            // get is declared to throw JSONException. The exception escapes unchecked because
            // call cannot declare it.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
