/*
 * Emits a typing event through the manager's socket, logging each call under the manager's tag
 * even when nothing is sent.
 */
package app.chat.group

import android.util.Log
import app.socket.SocketManager
import org.json.JSONObject

/**
 * Tells the other user whether this user is typing in their chat. Like a read receipt, the signal
 * is dropped while the socket is disconnected, and nothing waits for an answer.
 */
fun SocketManager.sendTyping(to: String, typing: Boolean) {
    Log.d(tag, "sendTyping() -> to = $to | typing = $typing")
    if (socket.connected()) {
        // The payload is a JSON object with the target user id under to and the flag under typing.
        socket.emit("typing", JSONObject().put("to", to).put("typing", typing))
    }
}
