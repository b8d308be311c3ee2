/*
 * Groups an optional city, region and country, each null by default.
 */
package com.tordatix.helium.datamodel

data class TravelDetails(
    val city: String? = null,
    val region: String? = null,
    val country: String? = null
)
