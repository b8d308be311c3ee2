/*
 * Event for a chat push, carrying the fetched or fallback sender, display text, icon, open flag
 * and sound.
 */
package app.notification

import com.tordatix.helium.datamodel.User

data class NotificationChatMessage(
        val sender: User,
        val contentTitle: String,
        val contentText: String,
        val iconImageUrl: String,
        val openChat: Boolean,
        val sound: String?)
