/*
 * Profile fields, each nullable and null by default, so any subset can be built.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class Profile(
    val age: Int? = null,
    val gender: String? = null,
    val name: String? = null,
    val occupation: String? = null,
    val description: String? = null,
    @Json(name = "emoji_description") val emojiDesc: String? = null,
    @Json(name = "first_question") val firstQuestion: String? = null,
    val height: String? = null,
    @Json(name = "smoke_id") val smokeId: Int? = null,
)
