package app.notification

/**
 * title and content default to "---" when the payload omits them.
 */
data class NotificationMisc(
    val title: String,
    val content: String,
    val dailyBoost: Boolean,
    val sound: String?)
