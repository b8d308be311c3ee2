/*
 * Holds the token and user id returned by registration and converts them to RegistrationResponse.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.RegistrationResponse

data class DTORegistrationResponse(
    val token: String? = null,
    val userId: String? = null
){
    fun transform(): RegistrationResponse {
        return RegistrationResponse(token, userId)
    }
}
