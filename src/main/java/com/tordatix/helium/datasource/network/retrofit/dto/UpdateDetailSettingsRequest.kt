/*
 * Request body for detail settings, where age, gender and seeking all default to null.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class UpdateDetailSettingsRequest(
    val age: Int? = null,
    val gender: String? = null,
    val seeking: String? = null
)
