/*
 * Wraps one photo identifier, which Moshi serialises under the JSON key photo.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class MePostPhotoIdentification(
    @Json(name = "photo") val photoId: String
)
