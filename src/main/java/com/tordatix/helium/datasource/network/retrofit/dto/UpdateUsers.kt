/*
 * Holds an optional DTOMe and DTOUser; @JvmOverloads gives Java shorter constructor overloads.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class UpdateUsers @JvmOverloads constructor(
    val me: DTOMe? = null,
    val user: DTOUser? = null
)
