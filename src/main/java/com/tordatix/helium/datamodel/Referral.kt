/*
 * Holds reward, pending and approved counts read from JSON; a missing key stays null.
 */
package com.tordatix.helium.datamodel

import com.squareup.moshi.Json

data class Referral(
    @Json(name = "rewards") val rewards: Int? = null,
    @Json(name = "pending") val pending: Int? = null,
    @Json(name = "approved") val approved: Int? = null
)
