/*
 * Carries one integer notification id as an immutable data-class value.
 */
package app.event.model

data class ChatUnreadNotification(val notificationId: Int)
