/*
 * Event for a general push; fields are exposed to Java as plain fields.
 */
package app.notification

data class NotificationMisc(
    @JvmField
    val title: String,
    @JvmField
    val content: String,
    @JvmField
    val dailyBoost: Boolean,
    @JvmField
    val sound: String?)
