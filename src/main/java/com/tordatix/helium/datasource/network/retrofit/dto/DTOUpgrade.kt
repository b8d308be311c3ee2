/*
 * Parses an upgrade record from JSON, where the name arrives under upgrade and the id under
 * upgrade_id. Its transform builds Upgrade and converts the nested extra data as well.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.Upgrade

data class DTOUpgrade(
    @Json(name = "upgrade")
    val name: String? = null,
    @Json(name = "end_date")
    val endDate: Long? = null,
    val data: DTOUpgradesExtra? = null,
    @Json(name = "created_date")
    val createdDate: Long? = null,
    @Json(name = "upgrade_id")
    private val upgrade: String? = null,
    @Json(name = "subscription_id")
    val subscriptionId: String? = null
) {
    /**
     * A null name or upgrade id becomes an empty string and a null createdDate becomes 0, while
     * endDate, data and subscriptionId may stay null.
     */
    fun transform() = Upgrade(
        name ?: "",
        endDate,
        data?.transform(),
        createdDate ?: 0,
        upgrade.orEmpty(),
        subscriptionId
    )
}
