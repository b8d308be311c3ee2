/*
 * Pairs an optional forward link set under key f with an optional reversed link under key r, and
 * converts both into Link.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.Link

data class DTOLink(
    @Json(name = "f")
    var forwardLink: DTOForwardLinkSet? = null,
    @Json(name = "r")
    var reverseLink: DTOReversedLink? = null
) {
    fun transform(): Link {
        return Link(forwardLink?.transform(), reverseLink?.transform())
    }
}
