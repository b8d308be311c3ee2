package com.tordatix.helium.datasource.network.retrofit.dto

import b.p.a.k_2
import com.tordatix.helium.datamodel.Upgrade

data class DTOUpgrade(
    @field:k_2(name = "upgrade")
    val name: String? = null,
    @field:k_2(name = "end_date")
    val endDate: Long? = null,
    val data: DTOUpgradesExtra? = null,
    @field:k_2(name = "created_date")
    val createdDate: Long? = null,
    @field:k_2(name = "upgrade_id")
    private val upgrade: String? = null,
    @field:k_2(name = "subscription_id")
    val subscriptionId: String? = null
) {
    /**
     * A missing name or upgrade id becomes an empty string and a missing created date 0; the other
     * fields may stay null.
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
