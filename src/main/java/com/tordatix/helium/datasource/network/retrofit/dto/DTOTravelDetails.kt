/*
 * Carries a city, region and country from the network, all possibly null, and copies them
 * unchanged into TravelDetails.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.TravelDetails

data class DTOTravelDetails(
    val city: String? = null,
    val region: String? = null,
    val country: String? = null
) {
    fun transform() = TravelDetails(city, region, country)
}
