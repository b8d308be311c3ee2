/*
 * Holds optional upgrade details: free boost date and count, active and renewing flags, expiry and
 * price, defaulting to inactive and non-renewing.
 */
package com.tordatix.helium.datamodel

data class UpgradesExtra(
        val freeBoostDate: Long? = null,
        val freeBoostCount: Int = 0,
        val active: Boolean = false,
        val expiry: Long? = null,
        val renewing: Boolean = false,
        val price: String? = null
)
