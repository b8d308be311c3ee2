/*
 * Title, content and optional sound strings, exposed to Java as public fields through @JvmField.
 */
package app.notification

data class NotificationReferral (@JvmField val title: String, @JvmField val content: String , @JvmField val sound: String?)
