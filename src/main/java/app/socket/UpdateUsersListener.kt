/*
 * Receives the update-users socket event. It passes the "users" array, together with the raw
 * arguments, to UpdateUsersCoroutine on the lifecycle scope's IO dispatcher.
 */
package app.socket

import android.util.Log
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Arrays

class UpdateUsersListener(
    private val socketManager: SocketManager
) : Emitter.Listener {
    override fun call(vararg objs: Any?) {
        Log.e(socketManager.tag, "onUpdateUsers" + Arrays.toString(objs))
        val args = objs[0] as JSONObject
        // The cast requires "users" to be a JSON array, and it is read on the socket thread before
        // the coroutine is launched.
        val users = args.get("users") as JSONArray
        socketManager.lifecycleScope.launch(Dispatchers.IO) {
            UpdateUsersCoroutine(users, socketManager, objs).run()
        }
    }
}
