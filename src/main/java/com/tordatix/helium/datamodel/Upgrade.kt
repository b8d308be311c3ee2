/*
 * Describes one upgrade with timestamps, optional UpgradesExtra details and a subscription id;
 * every property has a default, so it can be built with no arguments.
 */
package com.tordatix.helium.datamodel

data class Upgrade(
    val name: String = "",
    val endDate: Long? = null,
    val data: UpgradesExtra? = null,
    val createdDate: Long = 0,
    private val upgrade: String = "",
    val subscriptionId: String? = null
)
