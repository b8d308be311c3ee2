/*
 * Attribution DTO whose transform turns a null credit or url into an empty string.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Attribution

data class DTOAttribution(
    val credit: String?,
    val url: String?
) {
    fun transform(): Attribution =
        Attribution(
            credit = credit ?: "",
            url = url ?: ""
        )
}
