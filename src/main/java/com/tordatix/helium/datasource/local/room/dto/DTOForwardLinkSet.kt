/*
 * Holds nullable link fields and turns them into the ForwardLinkSet model through transform, which
 * copies each field across in the order it is declared.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.ForwardLinkSet
import com.tordatix.helium.datamodel.PeopleInteractiveState

/**
 * JvmOverloads lets Java callers leave out trailing arguments; every field has a default, so an
 * empty instance has null fields and an empty photoLikes list.
 */
data class DTOForwardLinkSet @JvmOverloads constructor(

    val state: PeopleInteractiveState? = null,
    val chatRestriction: String? = null,
    val block: Boolean? = null,
    val blockDate: Long? = null,
    val tag: String? = null,
    val tagDate: Long? = null,
    val messageDate: Long? = null,
    val readDate: Long? = null,
    val firstMessageDate: Long? = null,
    val photoLikes: List<String> = emptyList(),
    val callRequest: String? = null,
    val callRequestExpiry: Long? = null,
    val callRequested: Long? = null
) {
    fun transform(): ForwardLinkSet {
        return ForwardLinkSet(
            state, chatRestriction, block, blockDate, tag, tagDate,
            messageDate, readDate, firstMessageDate, photoLikes, callRequest, callRequestExpiry
            , callRequested = callRequested
        )
    }
}
