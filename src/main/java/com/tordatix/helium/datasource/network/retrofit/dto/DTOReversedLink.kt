/*
 * Holds one link record as it arrives in JSON, with @Json mapping snake_case and hyphenated keys
 * such as call-requested onto Kotlin fields. Its transform builds the ReversedLink model, changing
 * only the numeric state into a PeopleInteractiveState.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.ReversedLink

data class DTOReversedLink(
    val state: Int? = null,
    val block: Boolean? = false,
    @Json(name = "block_date")
    val blockDate: Long? = 0,
    val tag: String? = null,
    @Json(name = "tag_date")
    val tagDate: Long? = 0,
    @Json(name = "message_date")
    val messageDate: Long? = 0,
    @Json(name = "first_message_date")
    val firstMessageDate: Long? = 0,
    val unread: Boolean? = false,
    @Json(name = "new_message")
    val newMessage: Boolean? = false,
    @Json(name = "photolikes")
    val photoLikes: List<String> = listOf(),
    @Json(name = "new_activity")
    val newActivity: Boolean? = false,
    @Json(name = "request")
    val callRequest: String? = null,
    @Json(name = "request_expiry")
    val callRequestExpiry: Long? = 0,
    @Json(name = "call-requested")
    val callRequested: Long? = 0
) {
    /**
     * Arguments are positional, so their order must match ReversedLink's parameters. The find
     * gives null instead of throwing when no PeopleInteractiveState code equals state, such as an
     * unknown number.
     */
    fun transform() = ReversedLink(
        PeopleInteractiveState.values().find { it.code == state },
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
