/*
 * Wraps a context and fetches the system notification manager on first request, then returns that
 * same instance.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context

class NotificationManagerProvider(@JvmField val context: Context) {

    private val lazyNotificationManager by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    fun getNotificationManager() = lazyNotificationManager
}
