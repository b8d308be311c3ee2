package app.chat.ui

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import app.event.model.ChatUnreadNotification
import com.tordatix.helium.chat.ChatWrapperFragment

class ChatUnreadNotificationListener(private val fragment: ChatWrapperFragment) : j.a.b0.e_2<ChatUnreadNotification> {
    /**
     * Dismisses the unread notification for the chat currently on screen.
     */
    override fun d(t: ChatUnreadNotification) {
        fragment.run {
            Log.d(fragment.simpleName, "ChatUnreadNotification notificationId: " + t.notificationId + ", peopleId: " + fragment.userData.id.hashCode())

            (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
                // Notification ids are the hash of the user id, so only this chat's notification
                // is cancelled, and only while it is visible.
                if (fragment.isChatVisible() && t.notificationId == fragment.userData.id.hashCode()) {
                    cancel(t.notificationId)
                }
            }
        }
    }
}
