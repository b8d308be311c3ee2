/*
 * Three levels ordered by id, from 0 for none to 2 for everyone, each with a lowercase label.
 */
package com.tordatix.helium.datamodel

/**
 * Who may send a message notification: `id` is sent as notify_messages_id and `label` as
 * notify_messages. The settings switch turns it between BALANCED and NONE; a stored EVERYONE
 * reads as on.
 */
enum class NotificationSettingsMessages(val id: Int, val label: String) {
    NONE(0, "none"),
    BALANCED(1, "balanced"),
    EVERYONE(2, "everyone")
}
