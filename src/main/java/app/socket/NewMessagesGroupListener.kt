/*
 * Turns a new-group-message socket event into a ChatMessageGroupNew posted on the EventBus. The
 * payload is parsed on the calling thread with a freshly built Moshi instance.
 */
package app.socket

import android.util.Log
import app.api.events.EventBus
import app.event.model.ChatMessageGroupNew
import com.tordatix.helium.datamodel.ChatMessageGroup
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.socket.emitter.Emitter
import org.json.JSONObject

class NewMessagesGroupListener(
    private val socketManager: SocketManager
) : Emitter.Listener {
    override fun call(vararg objs: Any?) {
        val args = objs[0] as JSONObject
        Log.d(socketManager.tag, "onNewMessagesGroup() -> args = $args")

        val eventBus = EventBus.instance
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ChatMessageGroup::class.java)
        // The whole event object, not a nested field, is mapped onto ChatMessageGroup.
        val groupMessage = adapter.fromJson(args.toString())
        eventBus.post(ChatMessageGroupNew(groupMessage!!))

    }
}
