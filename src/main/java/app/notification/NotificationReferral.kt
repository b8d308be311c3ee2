package app.notification

/**
 * Sound is nullable; title and content must always be present.
 */
data class NotificationReferral (val title: String, val content: String , val sound: String?)
