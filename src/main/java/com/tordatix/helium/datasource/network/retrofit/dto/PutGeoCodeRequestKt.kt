/*
 * Copies a GeoCode into PutGeoCodeRequest by position, so the argument order must match the
 * constructor's field order.
 */
@file:JvmName("PutGeoCodeRequestKt")

package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.GeoCode

internal fun GeoCode.transform() = PutGeoCodeRequest(
    locationServices,
    travel,
    longitude,
    latitude
)
