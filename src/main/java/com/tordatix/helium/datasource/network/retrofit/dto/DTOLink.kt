package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2 as Json
import com.tordatix.helium.datamodel.Link

data class DTOLink(
    @field:Json(name = "f")
    var forwardLink: DTOForwardLinkSet? = null,
    @field:Json(name = "r")
    var reverseLink: DTOReversedLink? = null
) {
    /**
     * Either side may be absent; a missing one becomes null in Link.
     */
    fun transform(): Link {
        return Link(forwardLink?.transform(), reverseLink?.transform())
    }
}
