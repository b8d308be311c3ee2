/*
 * Handles the broadcast-users socket event. The first argument's JSON is parsed into UpdateUsers
 * on the lifecycle scope's IO dispatcher. A payload that carries a user goes to
 * SocketManager.saveUser2, which stores the user and posts the user update events.
 */
package app.socket

import android.util.Log
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateUsers
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.socket.emitter.Emitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Arrays

class BroadcastUsersListener(
    private val socketManager: SocketManager
) : Emitter.Listener {
    override fun call(vararg objs: Any?) {
        Log.e(socketManager.tag, "onBroadcastUsers" + Arrays.toString(objs))
        val args = objs[0] as JSONObject
        // Parsing runs off the socket callback thread. lifecycleScope is lateinit, so it must be
        // assigned before this event arrives.
        socketManager.lifecycleScope.launch(Dispatchers.IO) {
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val userAdapter = moshi.adapter(UpdateUsers::class.java)
            val user = userAdapter.fromJson(args.toString())
            // A missing user, or a payload that fails to parse, is dropped without saving.
            if (user?.user != null) {
                SocketManager.saveUser2(
                    socketManager,
                    users = user
                )
            }
        }
    }
}
