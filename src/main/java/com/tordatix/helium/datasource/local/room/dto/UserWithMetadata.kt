/*
 * Pairs an optional user record with its optional people metadata record.
 */
package com.tordatix.helium.datasource.local.room.dto

data class UserWithMetadata(
    val user: DTOUser? = null,
    val metadata: DTOPeopleUserMetadata? = null
)
