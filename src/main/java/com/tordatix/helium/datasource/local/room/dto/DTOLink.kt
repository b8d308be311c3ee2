/*
 * Pairs optional forward and reverse link DTOs and converts both into a Link.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.Link

data class DTOLink(
    var forwardLink: DTOForwardLinkSet? = null,
    var reverseLink: DTOReversedLink? = null
) {
    fun transform(): Link {
        // A null side stays null.
        return Link(forwardLink?.transform(), reverseLink?.transform())
    }
}
