/*
 * Subscribing sends a leave-group event with the group id. There is no connection check here; the
 * Single resolves only once LeaveGroupAck receives a reply.
 */
package app.socket;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveGroupEmitter implements SingleOnSubscribe<Boolean> {
    public final SocketManager owner;
    public final String groupId;

    public LeaveGroupEmitter(SocketManager owner, String groupId) {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> e) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("id", groupId);
        owner.socket.emit("leave-group", new JSONObject[]{payload}, new LeaveGroupAck(e));
    }
}
