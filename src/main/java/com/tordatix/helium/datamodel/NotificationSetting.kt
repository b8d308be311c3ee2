/*
 * Holds notification ids, their String values and privacy flags; every property is nullable and
 * defaults to null, so callers can set only some.
 */
package com.tordatix.helium.datamodel

data class NotificationSetting(
    val messageId: Int? = null,
    val newUsersId: Int? = null,
    val notifyBoostId: Int? = null,
    val notifyGroupsId: Int? = null,
    val messages: String? = null,
    val newUsers: String? = null,
    val notifyBoost: String? = null,
    val ninjaMode: Boolean? = null,
    val showAge: Boolean? = null,
    val showLocation: Boolean? = null,
    val disallowCalls: Boolean? = null,
    val disallowVideo: Boolean? = null,
    val restrictCountry: Boolean? = null
)
