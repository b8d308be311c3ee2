/*
 * Event for a group push; icon and sound may be absent.
 */
package app.notification

data class NotificationGroupMessage(
    val groupId: String,
    val contentTitle: String,
    val contentText: String,
    val iconImageUrl: String?,
    val sound: String?)
