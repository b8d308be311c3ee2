/*
 * Builds and sends a send-group-chat event when the Single is subscribed, and SendGroupMessageAck
 * completes it. When the socket is not connected, it succeeds at once with a response built from
 * false and two nulls, and nothing is sent. The payload carries the group id, an optional
 * reply_to, the type and the message body.
 */
package app.socket;

import android.text.TextUtils;
import android.util.Log;

import com.tordatix.helium.datamodel.ChatMessageGroupResponse;
import com.tordatix.helium.datamodel.GroupMessageBody;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendGroupMessageEmitter implements SingleOnSubscribe<ChatMessageGroupResponse> {
    public final SocketManager owner;
    public final String groupId;
    /**
     * May be null or empty, and in either case the reply_to key is left out of the payload.
     */
    public final String replyTo;
    public final String type;
    public final GroupMessageBody messageBody;

    public SendGroupMessageEmitter(SocketManager owner, String groupId, String replyTo, String type, GroupMessageBody messageBody) {
        this.owner = owner;
        this.groupId = groupId;
        this.replyTo = replyTo;
        this.type = type;
        this.messageBody = messageBody;
    }

    @Override
    public final void subscribe(SingleEmitter<ChatMessageGroupResponse> e) throws JSONException {
        if (!owner.socket.connected()) {
            Log.d(SocketManager.class.getSimpleName(), "sendGroupMessage() - aborting. socket not connected");
            e.onSuccess(new ChatMessageGroupResponse(false, null, null));
            return;
        }

        JSONObject payload = new JSONObject();
        payload.put("id", groupId);
        // TextUtils.isEmpty treats null and "" alike, so neither of them adds the key.
        if (!TextUtils.isEmpty(replyTo)) {
            payload.put("reply_to", replyTo);
        }
        payload.put("type", type);
        // The body is serialized with Moshi to a JSON string and then parsed back into a
        // JSONObject, so that it is sent as a nested object rather than as a quoted string.
        String body = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(GroupMessageBody.class).toJson(messageBody);
        payload.put("body", new JSONObject(body));
        // Any JSONException thrown by put or by the JSONObject constructor leaves subscribe, and
        // Single.create routes it to onError.
        owner.socket.emit("send-group-chat", new JSONObject[]{payload}, new SendGroupMessageAck(e));
    }
}
