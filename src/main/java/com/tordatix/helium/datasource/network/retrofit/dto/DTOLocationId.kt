/*
 * Holds a single location_id, whose property name is also its JSON key.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class DTOLocationId(
    val location_id: String
)
