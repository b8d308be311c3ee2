/*
 * Holds upgrade extras that Moshi parses from JSON with snake_case keys, then converts them into
 * the UpgradesExtra model.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.UpgradesExtra
import com.squareup.moshi.Json

data class DTOUpgradesExtra(
      @Json(name = "free_boost_date") val freeBoostDate: Long? = null,
      @Json(name = "free_boost_count") val freeBoostCount: Int? = null,
      val active: Boolean? = null,
      val expiry: Long? = null,
      val renewing: Boolean? = null,
      val price: String? = null,
) {
    /**
     * Arguments are positional, so their order must match the UpgradesExtra constructor; a null
     * count becomes 0, null flags become false, and the two timestamps and price stay nullable.
     */
    fun transform() = UpgradesExtra(freeBoostDate, freeBoostCount ?: 0, active ?: false, expiry, renewing ?: false, price )
}
