/*
 * Subscribing sends a join-group event carrying the group id, and JoinGroupAck completes the
 * Single when the reply arrives. When the socket is not connected, nothing is emitted and the
 * Single succeeds at once with the same false response that an empty reply gives, so callers see
 * one result shape in both cases.
 */
package app.socket;

import android.util.Log;

import com.tordatix.helium.datamodel.ChatMessageGroupResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public final class JoinGroupEmitter implements SingleOnSubscribe<ChatMessageGroupResponse> {
    public final SocketManager owner;
    public final String groupId;

    public JoinGroupEmitter(SocketManager owner, String groupId) {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
    public final void subscribe(SingleEmitter<ChatMessageGroupResponse> e) throws JSONException {
        if (!owner.socket.connected()) {
            Log.d(SocketManager.class.getSimpleName(), "joinGroup() - aborting. socket not connected");
            e.onSuccess(new ChatMessageGroupResponse(false, null, null));
            return;
        }

        JSONObject payload = new JSONObject();
        payload.put("id", groupId);
        // JSONException from put is thrown out of subscribe, and RxJava's Single.create passes it
        // to onError.
        owner.socket.emit("join-group", new JSONObject[]{payload}, new JoinGroupAck(e));
    }
}
