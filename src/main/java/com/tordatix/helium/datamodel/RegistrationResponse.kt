/*
 * Holds a token and a user id, either null when absent.
 */
package com.tordatix.helium.datamodel

data class RegistrationResponse(
    val token: String? = null,
    val userId: String? = null
)
