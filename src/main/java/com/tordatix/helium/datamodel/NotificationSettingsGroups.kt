/*
 * Pairs each of two levels with an id and a label; id 0 turns group notifications off.
 */
package com.tordatix.helium.datamodel

/**
 * Notifications for new messages in visited groups: `id` is sent as notify_group_id. Only the id
 * is sent; NotificationSetting carries no group label.
 */
enum class NotificationSettingsGroups(val id: Int, val label: String) {
    NONE(0, "none"),
    BALANCED(1, "balanced")
}
