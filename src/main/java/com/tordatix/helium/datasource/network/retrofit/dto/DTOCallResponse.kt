/*
 * Call reply reading JSON ok as result and reason as error; transform copies both into
 * CallResponse, nulls kept.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

import com.tordatix.helium.datamodel.CallResponse

data class DTOCallResponse(
    @Json(name = "ok")
    val result: Boolean? = null,
    @Json(name = "reason")
    val error: String? = null
) {
    fun transform(): CallResponse =
        CallResponse(
            result = result,
            error = error
        )
}
