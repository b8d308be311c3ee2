package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2
import com.tordatix.helium.datamodel.Referral

data class DTOReferral(
    @field:k_2(name = "rewards") val rewards: Int? = null,
    @field:k_2(name = "pending") val pending: Int? = null,
    @field:k_2(name = "approved") val approved: Int? = null
) {
    /**
     * Counts pass through unchanged, nulls included; no default of zero is substituted.
     */
    fun transform(): Referral {
        return Referral(rewards, pending, approved)
    }
}
