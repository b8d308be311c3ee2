/*
 * Carries the link state toward another person: a numeric state code, chat restriction, block and
 * tag flags, several timestamps, photo likes and call request data. transform maps the numeric
 * code to a PeopleInteractiveState and copies every other field unchanged into ForwardLinkSet.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.ForwardLinkSet
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.squareup.moshi.Json

data class DTOForwardLinkSet @JvmOverloads constructor(
    val state: Int? = null,
    @Json(name = "chat_restriction") val chatRestriction: String? = null,
    val block: Boolean? = false,
    @Json(name = "block_date") val blockDate: Long? = 0L,
    val tag: String? = null,
    @Json(name = "tag_date") val tagDate: Long? = 0L,
    @Json(name = "message_date") val messageDate: Long? = 0L,
    @Json(name = "read_date") val readDate: Long? = 0L,
    @Json(name = "first_message_date") val firstMessageDate: Long? = 0L,
    @Json(name = "photolikes") val photoLikes: List<String> = emptyList(),
    @Json(name = "request") val callRequest: String? = null,
    @Json(name = "request_expiry") val callRequestExpiry: Long? = 0L,
    @Json(name = "last_request_date") val callLastRequestDate: Long? = 0L,
    @Json(name = "call-requested") val callRequested: Long? = 0L
)
{
    fun transform(): ForwardLinkSet
    {
        // Only the first eight enum constants, in declaration order, are searched for a code equal
        // to state. A null state, or a code that matches only a later constant, yields null.
        val myState: PeopleInteractiveState? = PeopleInteractiveState.values().take(8).firstOrNull { it.code == state } ?: null
        return ForwardLinkSet(
            state = myState,
            chatRestriction = chatRestriction,
            block = block,
            blockDate = blockDate,
            tag = tag,
            tagDate = tagDate,
            messageDate = messageDate,
            readDate = readDate,
            firstMessageDate = firstMessageDate,
            photoLikes = photoLikes,
            callRequest = callRequest,
            callRequestExpiry = callRequestExpiry,
            callLastRequestDate = callLastRequestDate,
            callRequested = callRequested
        )
    }
}
