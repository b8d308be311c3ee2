/*
 * Moshi body for a geocode update: every field is nullable and defaults to null, and
 * locationServices is sent under the key location_services.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class PutGeoCodeRequest(
    @Json(name = "location_services") val locationServices: Boolean? = null,
    val travel: Boolean? = null,
    val longitude: Double? = null,
    val latitude: Double? = null
)
