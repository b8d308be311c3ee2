/*
 * Holds a user's notification and privacy settings as exchanged in JSON, and maps them to
 * NotificationSetting through transform. Moshi's Json annotation, imported under the alias k_2,
 * binds each property to its snake_case JSON key.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json as k_2

import com.tordatix.helium.datamodel.NotificationSetting

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that value
 * null instead of failing.
 */
data class DTONotificationSetting(
    @k_2(name = "notify_messages_id") val messageId: Int? = null,
    @k_2(name = "notify_new_users_id") val newUsersId: Int? = null,
    @k_2(name = "notify_boost_id") val notifyBoostId: Int? = null,
    @k_2(name = "notify_group_id") val notifyGroupId: Int? = null,
    @k_2(name = "notify_messages") val messages: String? = null,
    @k_2(name = "notify_new_users") val newUsers: String? = null,
    @k_2(name = "notify_boost") val notifyBoost: String? = null,
    @k_2(name = "ninja_mode") val ninjaMode: Boolean? = null,
    @k_2(name = "show_age") val showAge: Boolean? = null,
    @k_2(name = "show_location") val showLocation: Boolean? = null,
    @k_2(name = "disallow_calls") val disallowCalls: Boolean? = null,
    @k_2(name = "disallow_video") val disallowVideo: Boolean? = null,
    @k_2(name = "restrict_country") val restrictCountry: Boolean? = null,
) {
    /**
     * Copies each value unchanged; only notifyGroupId is renamed, to notifyGroupsId on the model.
     */
    fun transform(): NotificationSetting {
        return NotificationSetting(
            messageId = messageId,
            newUsersId = newUsersId,
            notifyBoostId = notifyBoostId,
            notifyGroupsId = notifyGroupId,
            messages = messages,
            newUsers = newUsers,
            notifyBoost = notifyBoost,
            ninjaMode = ninjaMode,
            showAge = showAge,
            showLocation = showLocation,
            disallowCalls = disallowCalls,
            disallowVideo = disallowVideo,
            restrictCountry = restrictCountry
        )
    }
}
