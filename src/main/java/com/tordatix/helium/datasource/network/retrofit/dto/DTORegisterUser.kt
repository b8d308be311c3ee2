package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2

/**
 * Field order matters: RegisterUser.transform builds this positionally, so reordering parameters
 * silently swaps same-typed values.
 */
data class DTORegisterUser(
    val name: String? = null,
    val age: Int? = null,
    val gender: String? = null,
    val seeking: String? = null,
    val language: String? = null,
    val pubkey: String? = null,
    @field:k_2(name = "android_recaptcha_response") val recaptchaResponse: String? = null,
    val jointoken: String? = null,
    @field:k_2(name = "appsflyer_conversion_data") val appsflyerConversionData: Map<String, String>? = null
)
