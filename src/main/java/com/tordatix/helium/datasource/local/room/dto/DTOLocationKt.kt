/*
 * Converts a Location model into its DTO and sets date to the current time in milliseconds.
 */
@file:JvmName("DTOLocationKt")

package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.Location
import java.util.Date

fun Location.transform(): DTOLocation {
    return DTOLocation(
        id, city, country, region, score
        , date = Date().time
    )
}
