/*
 * Copies a DeviceInfo into UpdateDeviceInfoRequest by position; most fields are Strings, so a
 * changed field order would swap values without a compile error.
 */
@file:JvmName("UpdateDeviceInfoRequestKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.DeviceInfo

internal fun DeviceInfo.transform() = UpdateDeviceInfoRequest(
    deviceInfo,
    timezone,
    timezoneId,
    language,
    fingerprint,
    deviceId,
    locationService
)
