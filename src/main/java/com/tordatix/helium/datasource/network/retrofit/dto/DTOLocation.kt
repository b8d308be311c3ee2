/*
 * Copies a network location into Location, turning a null region into ""; id, city, country and
 * score are required.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Location

data class DTOLocation(
    val id: String,
    val city: String,
    val country: String,
    val region: String?,
    val score: String
) {
    fun transfer(): Location {
        return Location(
            id,
            city,
            country,
            region ?: "",
            score
        )
    }
}
