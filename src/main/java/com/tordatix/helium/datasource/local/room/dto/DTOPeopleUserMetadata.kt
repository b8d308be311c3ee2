/*
 * A stored per-user metadata record that converts into the domain PeopleUserMetadata.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.PeopleUserMetadata

data class DTOPeopleUserMetadata(
  val userId: String,
  val lastChatRead: Long? = null,
  val publicKey: String? = null,
  val lastChatMessageId: String? = null
) {
  /**
   * Copies the fields by name, so nulls pass through unchanged.
   */
  fun transform(): PeopleUserMetadata {
    return PeopleUserMetadata(
      userId = userId,
      lastChatRead = lastChatRead,
      publicKey = publicKey,
      lastChatMessageId = lastChatMessageId
    )
  }

}
