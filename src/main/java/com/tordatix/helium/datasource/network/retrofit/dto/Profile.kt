package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2

/**
 * Several k_2 names differ from the property names; User.transform never sets age or gender.
 */
data class Profile(
    val age: Int? = null,
    val gender: String? = null,
    val name: String? = null,
    val occupation: String? = null,
    val description: String? = null,
    @field:k_2(name = "emoji_description") val emojiDesc: String? = null,
    @field:k_2(name = "first_question") val firstQuestion: String? = null,
    val height: String? = null,
    @field:k_2(name = "smoke_id") val smokeId: Int? = null,
)
