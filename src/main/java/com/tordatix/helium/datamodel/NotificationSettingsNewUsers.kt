/*
 * Two levels: id 0 turns these notifications off, and id 1 covers nearby new users.
 */
package com.tordatix.helium.datamodel

/**
 * Notifications for new users nearby: `id` is sent as notify_new_users_id and `label` as
 * notify_new_users.
 */
enum class NotificationSettingsNewUsers(val id: Int, val label: String) {
    NONE(0, "none"),
    NEARBY(1, "nearby")
}
