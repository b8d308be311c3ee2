/*
 * Maps verification instructions from the JSON keys verify_id, face and hand into
 * ReallyMeVerification, copying each value unchanged.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.ReallyMeVerification
import com.squareup.moshi.Json

/**
 * The id has no default and cannot be null; both instructions default to null when absent.
 */
data class DTOReallyMeVerification(
    @Json(name = "verify_id") val id: Int,
    @Json(name = "face") val faceInstruction: String? = null,
    @Json(name = "hand") val handInstruction: String? = null
) {
    fun transform(): ReallyMeVerification = with(this) {
        ReallyMeVerification(
            id = id,
            faceInstruction = faceInstruction,
            handInstruction = handInstruction
        )
    }
}
