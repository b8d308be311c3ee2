package app.socket

import b.p.a.u
import com.tordatix.helium.datamodel.UpdateRead
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateUsers
import org.json.JSONArray
import org.json.JSONObject

class UpdateUsersCoroutine(
    private val updates: JSONArray,
    private val socketManager: SocketManager,
    private val args: Array<Any>
) {

    fun run() {
        // Each element is handled alone; an empty array emits nothing.
        repeat(updates.length()) {
            (u(u.a()).a(UpdateUsers::class.java)
                .b(updates.get(it).toString()) as UpdateUsers).let { userUpdates ->
                    if (userUpdates.me != null) {
                        socketManager.preferences.me = userUpdates.me!!.transform()
                    } else {
                        // The user is saved only when me is absent.
                        if (userUpdates.user != null) {
                            socketManager.saveUser2(userUpdates)
                        }
                    }
                    val json = u(u.a()).a(UpdateRead::class.java)
                        .c(UpdateRead((args[0] as JSONObject)["updated_date"] as Long))

                    // update-read is emitted for every element, even when nothing was saved;
                    // args[0] must hold a Long updated_date.
                    socketManager.socket.h("update-read", arrayOf(JSONObject(json)), UpdateReadAck(socketManager))
                }
        }
    }

}
