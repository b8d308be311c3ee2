/*
 * Groups a user's metadata with a chat message for combined reads; either part may be null.
 */
package com.tordatix.helium.datasource.local.room.dto

data class MetadataWithChatMessage(
    val metadata: DTOPeopleUserMetadata? = null,

    val chatMessage: DTOChatMessage? = null
)
