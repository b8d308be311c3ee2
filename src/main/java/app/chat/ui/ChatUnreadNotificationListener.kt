/*
 * Handles unread chat notification events by removing the system notification when it belongs to
 * the chat the fragment is showing.
 */
package app.chat.ui

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import app.event.model.ChatUnreadNotification
import com.tordatix.helium.chat.ChatWrapperFragment
import io.reactivex.functions.Consumer

class ChatUnreadNotificationListener(private val fragment: ChatWrapperFragment) : Consumer<ChatUnreadNotification> {
    override fun accept(t: ChatUnreadNotification) {
        fragment.run {
            Log.d(fragment.simpleName, "ChatUnreadNotification notificationId: " + t.notificationId + ", peopleId: " + fragment.userData.id.hashCode())

            (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
                // Cancels only when currentPage is 1 and the event id equals the hash code of
                // userData.id, the same value logged above; other notifications stay visible.
                if (fragment.currentPage == 1 && t.notificationId == fragment.userData.id.hashCode()) {
                    cancel(t.notificationId)
                }
            }
        }
    }
}
