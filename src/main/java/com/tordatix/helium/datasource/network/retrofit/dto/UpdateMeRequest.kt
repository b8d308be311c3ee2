/*
 * Holds profile and preference fields for an update request; Moshi writes each under its property
 * name or, where @Json is set, the snake_case key given there.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so any subset can be supplied.
 */
data class UpdateMeRequest(
    val name: String? = null,
    val occupation: String? = null,
    val description: String? = null,
    @Json(name = "emoji_description")
    val meEmojis: String? = null,
    @Json(name = "first_question")
    val firstQuestion: String? = null,
    val seeking: List<String>? = null,
    @Json(name = "age_from")
    val ageFrom: Int? = null,
    @Json(name = "age_to")
    val ageTo: Int? = null,
    val range: Int? = null,
    @Json(name = "user_rating")
    val userRating: Int? = null,
    @Json(name = "height")
    val height: String? = null,
    @Json(name = "smoke_id")
    val smoking: Int? = null
)
