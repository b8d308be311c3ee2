/*
 * Describes the registration request body, where nullable defaults let any field be left out when
 * it is built.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json

data class DTORegisterUser(
    val name: String? = null,
    val age: Int? = null,
    val gender: String? = null,
    val seeking: String? = null,
    val language: String? = null,
    val pubkey: String? = null,
    @Json(name = "android_recaptcha_response") val recaptchaResponse: String? = null,
    val jointoken: String? = null,
    @Json(name = "appsflyer_conversion_data") val appsflyerConversionData: Map<String, String>? = null
)
