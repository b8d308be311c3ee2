/*
 * Holds the reverse side of a link between users as nullable fields, and converts it to the
 * ReversedLink model by passing all 14 fields in declaration order; the matching extension in
 * DTOUser.kt converts back the same way.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.ReversedLink

data class DTOReversedLink(
    val state: PeopleInteractiveState? = null,
    val block: Boolean? = null,
    val blockDate: Long? = null,
    val tag: String? = null,
    val tagDate: Long? = null,
    val messageDate: Long? = null,
    val firstMessageDate: Long? = null,
    val unread: Boolean? = null,
    val newMessage: Boolean? = null,
    val photoLikes: List<String> = emptyList(),
    val newActivity: Boolean? = null,

    val callRequest: String? = null,
    val callRequestExpiry: Long? = null,
    val callRequested: Long? = null
) {
    /**
     * Arguments are positional, so reordering fields here or in ReversedLink would silently swap
     * values of the same type, such as blockDate and tagDate.
     */
    fun transform(): ReversedLink = ReversedLink(
        state,
        block,
        blockDate,
        tag,
        tagDate,
        messageDate,
        firstMessageDate,
        unread,
        newMessage,
        photoLikes,
        newActivity,
        callRequest,
        callRequestExpiry,
        callRequested
    )
}
