/*
 * Seeking preferences mapped by Moshi: seekingGender defaults to an empty list, while the age
 * bounds and range default to null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class Seeking(
    @Json(name = "seeking_gender") val seekingGender: List<String> = listOf(),
    @Json(name = "age_from") val ageFrom: Int? = null,
    @Json(name = "age_to") val ageTo: Int? = null,
    val range : Int? = null
)
