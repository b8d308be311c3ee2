/*
 * Builds and posts the system notification for an incoming one-to-one chat message, as an
 * extension on the messaging service. The sender's image bytes are fetched first. Then the
 * foreground state picks the channel, the priority and whether a sound is set. The builder adds a
 * MessagingStyle person on newer releases or a large bitmap icon on older ones, plus a one-shot
 * tap intent that opens SPMainActivity with the sender. The notification id is the hash of the
 * sender id, so a new message from the same sender replaces that sender's earlier notification,
 * and the same id is posted on the event bus.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import com.tordatix.helium.R
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService

import app.event.model.ChatUnreadNotification
import app.api.events.EventBus

internal suspend fun HeliumFirebaseMessagingService.showChatNotification(
    notification: ChatNotification
) {
    // bytes may be null, and every later use guards it with a safe call, so a missing image only
    // means no icon.
    val bytes = fetchImageData(notification.iconImageUrl)

    // From Android O on, the channel's importance governs the notification, and the priority below
    // only applies on older releases.
    val channelId = if (isResumed) "CHANNEL-CHAT-FG" else "CHANNEL-CHAT-BG"
    val priority = if (isResumed) Notification.PRIORITY_MAX else Notification.PRIORITY_DEFAULT
    // Sound is only considered in the foreground; in the background soundFile is null, so setSound
    // is skipped.
    val soundFile = if (isResumed) notification.sound else null

    val helper = notificationHelper
    val context = helper.context
    val sender = notification.sender
    val contentTitle = notification.contentTitle
    val contentText = notification.contentText
    val openChat = notification.openChat
    // One timestamp feeds setWhen, the message time and the intent type, so all three agree.
    val whenMs = System.currentTimeMillis()

    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.mipmap.ic_notification_badge)
        .apply {
            // Colorized notifications are only supported from Android O
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setColor(ContextCompat.getColor(context, R.color.colorAccent))
                setColorized(true)
            }
        }
        .apply {
            // Greater than M means API 24 and later get MessagingStyle, while API 23 and earlier
            // get a decoded large icon instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // Offset 0 and the full length wrap the whole byte array as the icon.
                val icon = bytes?.let { IconCompat.createWithData(it, 0, it.size) }
                // A null icon lets the system generate one
                val person = Person.Builder()
                    .setKey(sender.id)
                    .setName(contentTitle)
                    .setIcon(icon)
                    .build()
                // The sender is both the conversation's user and the author of its single message.
                setStyle(NotificationCompat.MessagingStyle(person).addMessage(contentText, whenMs, person))
            } else {
                // decodeByteArray returns null for bytes it cannot decode, so a bad image gives no
                // large icon rather than an error.
                setLargeIcon(bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
            }
        }
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setWhen(whenMs)
        .apply {
            // Any non-blank sound name selects the bundled helium1 raw resource; its actual text
            // is not used.
            if (!soundFile.isNullOrBlank()) {
                setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.helium1))
            }
        }
        .setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, SPMainActivity::class.java).apply {
                    // Putting the timestamp and sender id in the type makes each intent distinct
                    // under Intent.filterEquals, so request code 0 still yields a fresh
                    // PendingIntent per notification instead of one reused with older extras.
                    type = "dispatchNotificationUserChat[$whenMs]-${sender.id}"
                    // CLEAR_TOP removes activities above an existing SPMainActivity, so the tap
                    // lands on it.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    action = ChatWrapperFragment::class.java.name
                    // The sender travels as an extra, so its type must be Parcelable or
                    // Serializable to fit a putExtra overload.
                    putExtra("user_data", sender)
                    // 1 opens the chat tab, 0 the profile tab
                    putExtra("extra-input-selected-tab", if (openChat) 1 else 0)
                },
                PendingIntent.FLAG_ONE_SHOT
            )
        )
        .setDefaults(Notification.DEFAULT_VIBRATE)
        .setPriority(priority)
        .setAutoCancel(true)

    helper.notificationManager.notify(sender.id.hashCode(), builder.build())
    // Listeners get the same id that notify used, so they can match the unread marker to this
    // notification.
    EventBus.post(ChatUnreadNotification(sender.id.hashCode()))
}

// The message as the view model emits it.
private typealias ChatNotification = NotificationChatMessage

// Whether the app is in the foreground, read as a property above.
private val HeliumFirebaseMessagingService.isResumed get() = isResumed()

/**
 * Forwards to getNotificationManager so the call above reads as a property.
 */
private val NotificationManagerProvider.notificationManager get() = getNotificationManager()
