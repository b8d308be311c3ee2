/*
 * Response body carrying only an ok flag, with no accompanying date.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class FreePlusAvailabilityResponse(
    val ok: Boolean,
)
