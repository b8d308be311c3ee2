/*
 * Two levels, off and nearby, each pairing a numeric id with its lowercase label.
 */
package com.tordatix.helium.datamodel

/**
 * Notifications for boosts nearby: `id` is sent as notify_boost_id and `label` as notify_boost.
 */
enum class NotificationSettingsBoost(val id: Int, val label: String) {
    NONE(0, "none"),
    NEARBY(1, "nearby")
}
