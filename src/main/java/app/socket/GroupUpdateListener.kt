/*
 * Turns a group-update socket event into a GroupUpdateEvent posted on the EventBus. The payload is
 * parsed on the calling thread with a freshly built Moshi instance.
 */
package app.socket

import android.util.Log
import app.api.events.EventBus
import app.event.model.GroupUpdateEvent
import com.tordatix.helium.datamodel.GroupUpdate
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.socket.emitter.Emitter
import org.json.JSONObject

class GroupUpdateListener(
    private val socketManager: SocketManager
) : Emitter.Listener {
    override fun call(vararg objs: Any?) {
        val args = objs[0] as JSONObject
        Log.d(socketManager.tag, "onGroupUpdate() -> args = $args")

        val eventBus = EventBus.instance
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(GroupUpdate::class.java)
        // Only the nested "data" object is parsed, while NewMessagesGroupListener maps the whole
        // event object.
        val groupMessage = adapter.fromJson(args.get("data").toString())
        eventBus.post(GroupUpdateEvent(groupMessage!!))

    }
}
