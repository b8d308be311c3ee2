/*
 * Carries the JSON answer to a dynamic link check, reading the "ok" key into result, and converts
 * it into the DynamicLinkVerification model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.DynamicLinkVerification

data class DTODynamicLinkVerification(
    @Json(name = "ok")
    val result: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val reason: String? = null,
    val type: String? = null,
) {
    fun transform() : DynamicLinkVerification{
        return DynamicLinkVerification(result,title,description,reason,type)
    }
}
