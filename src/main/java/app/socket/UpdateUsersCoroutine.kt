/*
 * Applies socket user updates: each JSONArray entry is parsed to UpdateUsers, stored as the
 * current user or as another user, then acknowledged with an update-read emit.
 */
package app.socket

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tordatix.helium.datamodel.UpdateRead
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateUsers
import org.json.JSONArray
import org.json.JSONObject

class UpdateUsersCoroutine(
    private val updates: JSONArray,
    private val socketManager: SocketManager,
    private val args: Array<out Any?>
) {

    fun run() {
        repeat(updates.length()) {
            (Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(UpdateUsers::class.java)
                .fromJson(updates.get(it).toString()) as UpdateUsers).let { userUpdates ->
                    if (userUpdates.me != null) {
                        // A non-null me takes priority, and user is then ignored.
                        socketManager.preferences.me = userUpdates.me!!.transform()
                    } else {
                        if (userUpdates.user != null) {
                            SocketManager.saveUser2(socketManager, userUpdates)
                        }
                    }
                    // The timestamp comes from args[0] and is the same for every entry; args[0]
                    // must be a JSONObject holding a Long updated_date, or the cast throws.
                    val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(UpdateRead::class.java)
                        .toJson(UpdateRead((args[0] as JSONObject)["updated_date"] as Long))

                    // Emits once per entry, each with its own UpdateReadAck.
                    socketManager.socket.emit("update-read", arrayOf(JSONObject(json)), UpdateReadAck(socketManager))
                }
        }
    }

}
