/*
 * Applies a group update event to the chat fragment's stored group details, then hands the merged
 * details and the current user to the fragment's takeGroup. The event arrives already paired with
 * the user from an Rx stream.
 */
package app.chat.group

import android.util.Log
import app.event.model.GroupUpdateEvent
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.datamodel.Me
import io.reactivex.functions.Consumer

class GroupDetailsConsumer(val fragment: GroupsChatFragment) :
    Consumer<Pair<GroupUpdateEvent, Me>> {

    override fun accept(pair: Pair<GroupUpdateEvent, Me>) {
        val event = pair.first
        val me = pair.second
        val groupUpdate = event.groupUpdate
        // Only the editable details are taken from the update; everything else keeps the current values.
        fragment.groupDetails = fragment.groupDetails?.copy(
            name = groupUpdate.name,
            active = groupUpdate.active,
            background = groupUpdate.photo,
            description = groupUpdate.description,
            type = groupUpdate.type,
            order = groupUpdate.order,
            visitors = groupUpdate.visitors,
            pollOptions = groupUpdate.pollOptions ?: emptyList(),
            pinnedLink = groupUpdate.pinnedLink,
            pinnedText = groupUpdate.pinnedText
        )
        Log.d("GroupsChatFragment", "group details = ${fragment.groupDetails}")
        // If groupDetails was null, the copy above stays null and takeGroup is not called, so
        // updates are dropped until the fragment has details.
        fragment.groupDetails?.let { it1 -> fragment.takeGroup(it1, me) }
    }
}
