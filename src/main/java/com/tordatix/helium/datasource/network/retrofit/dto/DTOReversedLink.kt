package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.ReversedLink

data class DTOReversedLink(
    val state: Int? = null,
    val block: Boolean? = false,
    @field:k_2(name = "block_date")
    val blockDate: Long? = 0,
    val tag: String? = null,
    @field:k_2(name = "tag_date")
    val tagDate: Long? = 0,
    @field:k_2(name = "message_date")
    val messageDate: Long? = 0,
    @field:k_2(name = "first_message_date")
    val firstMessageDate: Long? = 0,
    val unread: Boolean? = false,
    @field:k_2(name = "new_message")
    val newMessage: Boolean? = false,
    @field:k_2(name = "photolikes")
    val photoLikes: List<String> = listOf(),
    @field:k_2(name = "new_activity")
    val newActivity: Boolean? = false,
    @field:k_2(name = "request")
    val callRequest: String? = null,
    @field:k_2(name = "request_expiry")
    val callRequestExpiry: Long? = 0,
    @field:k_2(name = "call-requested")
    val callRequested: Long? = 0
) {
    /**
     * A null state, or one matching no PeopleInteractiveState code, maps to null instead of
     * throwing. Every other field passes through as is, so nulls stay null; the 0 and false
     * defaults only cover arguments left out of the constructor.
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
