/*
 * Maps a network place, with optional coordinates, name and address, into the Place model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.Place

data class DTOPlace(
    val location: DTOLatLng? = null,
    val name: String? = null,
    val address: String? = null
) {
    fun transform(): Place = with(this) {
        Place(
            location = location?.transform(),
            name = name,
            address = address
        )
    }

    /**
     * Both coordinates default to 0.0 when they are not supplied.
     */
    data class DTOLatLng(
        val lat: Double = 0.0,
        val lng: Double = 0.0
    ) {
        /**
         * The values are passed by position, lng first and then lat, so the result depends on the
         * parameter order of Place.LatLng.
         */
        fun transform(): Place.LatLng = with(this) {
            Place.LatLng(
                lng,
                lat
            )
        }
    }
}
