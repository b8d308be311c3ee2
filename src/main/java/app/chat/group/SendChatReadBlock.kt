/*
 * Sends a chat-read event over the view model's socket. The event carries a ChatRead built from
 * the timestamp and the recipient, and a ChatReadAck receives the server's acknowledgement.
 */
package app.chat.group

import android.util.Log
import app.socket.ChatReadAck
import com.tordatix.helium.datamodel.ChatRead
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

class SendChatReadBlock(
    val viewModel: UserChatViewModel,
    val to: String?,
    val ts: Long?
) {

    fun invoke() {
        viewModel.socketManager.apply {
            Log.d(tag, "sendChatRead() -> to = $to | ts = $ts")
            // Logging comes first, so a call missing either value is still recorded before it
            // returns without sending.
            to ?: return
            ts ?: return
            // While the socket is disconnected the receipt is dropped, not queued.
            if (socket.connected()) {
                socket.emit(
                    "chat-read",
                    arrayOf(
                        JSONObject(
                            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ChatRead::class.java).toJson(ChatRead(ts, to))
                        )
                    ),
                    ChatReadAck(this)
                )
            }
        }
    }
}
