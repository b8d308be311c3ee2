/*
 * Holds parsed referral counts and converts them to the Referral model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.Referral

data class DTOReferral(
    @Json(name = "rewards") val rewards: Int? = null,
    @Json(name = "pending") val pending: Int? = null,
    @Json(name = "approved") val approved: Int? = null
) {
    /**
     * Positional arguments must follow Referral's constructor parameter order.
     */
    fun transform(): Referral {
        return Referral(rewards, pending, approved)
    }
}
