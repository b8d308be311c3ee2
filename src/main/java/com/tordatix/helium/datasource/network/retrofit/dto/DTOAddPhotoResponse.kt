/*
 * Photo add reply whose transform copies the nullable ok flag and issues list into
 * AddPhotoResponse unchanged.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.AddPhotoResponse

data class DTOAddPhotoResponse(
    val ok: Boolean? = null,
    val issues: List<String>? = null
) {
    fun transform(): AddPhotoResponse =
        AddPhotoResponse(
            ok = ok,
            issues = issues
        )
}
