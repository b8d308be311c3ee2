/*
 * Response body pairing an ok flag with an available_date kept as unparsed text.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class FreeBoostAvailabilityResponse(
    val ok: Boolean,
    val available_date: String,
)
