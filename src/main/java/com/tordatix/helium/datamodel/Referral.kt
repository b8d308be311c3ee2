package com.tordatix.helium.datamodel

import b.p.a.k_2

/**
 * Each count defaults to null, which is distinct from a reported zero.
 */
data class Referral(
    @field:k_2(name = "rewards") val rewards: Int? = null,
    @field:k_2(name = "pending") val pending: Int? = null,
    @field:k_2(name = "approved") val approved: Int? = null
)
