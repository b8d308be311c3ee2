/*
 * Pairs a DTOPeople.Hi entry with an optional metadata-and-chat-message bundle, which is null when
 * none is attached.
 */
package com.tordatix.helium.datasource.local.room.dto

data class HiPeopleWithMetadata(
    val people: DTOPeople.Hi,
    val metadataChatMsg: MetadataWithChatMessage? = null
)
