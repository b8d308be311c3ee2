/*
 * Moshi body describing the device: multi-word fields use snake_case keys, and every field is
 * nullable.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class UpdateDeviceInfoRequest(
    @Json(name = "device_info") val deviceInfo: String? = null,
    val timezone: Float? = 0F,
    @Json(name = "timezone_id") val timezoneId: String? = null,
    val language: String? = null,
    val fingerprint: String? = null,
    @Json(name = "device_id") val deviceId: String? = null,
    @Json(name = "location_services") val locationService: Boolean? = null
)
