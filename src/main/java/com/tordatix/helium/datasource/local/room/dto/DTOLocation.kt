/*
 * Location DTO whose transform builds a Location from its text fields.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.Location

data class DTOLocation(
    val id: String,
    val city: String,
    val country: String,
    val region: String,
    val score: String,
    val date: Long = 0
) {
    /**
     * date is not passed on, so it never reaches the model.
     */
    fun transform(): Location {
        return Location(id, city, country, region, score)
    }
}
