/*
 * Describes the device, time zone, language and location-service state, with every field nullable
 * and optional.
 */
package com.tordatix.helium.datamodel

data class DeviceInfo(
    val deviceInfo: String? = null,
    val timezone: Float? = 0f,
    val timezoneId: String? = null,
    val language: String? = null,
    val fingerprint: String? = null,
    val deviceId: String? = null,
    val locationService: Boolean? = null
)
