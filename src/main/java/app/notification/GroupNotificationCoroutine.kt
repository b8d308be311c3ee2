/*
 * Builds and posts the system notification for an incoming group message, following the same steps
 * as the one-to-one chat notification. The image is fetched only when the message carries a URL. A
 * Groups object holding just the group id is the extra in the tap intent that opens SPMainActivity
 * with the group chat action. That object's hashCode is also the notification id. No event is
 * posted afterwards.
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
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService

internal suspend fun HeliumFirebaseMessagingService.showGroupNotification(
    groupMessage: GroupNotification
) {
    // With a null URL the fetch is skipped and bytes stays null, so no icon is set below.
    val bytes = groupMessage.iconImageUrl?.let { fetchImageData(it) }

    // On Android O and later the channel's importance governs, and the priority only matters on
    // older releases.
    val channelId = if (isResumed) "CHANNEL-CHAT-FG" else "CHANNEL-CHAT-BG"
    val priority = if (isResumed) Notification.PRIORITY_MAX else Notification.PRIORITY_DEFAULT
    // Outside the foreground soundFile is null, so no sound is set.
    val soundFile = if (isResumed) groupMessage.sound else null

    val helper = notificationHelper
    val context = helper.context
    val groupId = groupMessage.groupId
    val contentTitle = groupMessage.contentTitle
    val contentText = groupMessage.contentText
    val whenMs = System.currentTimeMillis()
    // This Groups holds only the id; it is both the tap extra and the source of the notification
    // id.
    val placeholderGroup = Groups(groupId)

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
            // API 24 and later use MessagingStyle with the group as the person, while API 23 and
            // earlier get a bitmap large icon.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val icon = bytes?.let { IconCompat.createWithData(it, 0, it.size) }
                // A null icon lets the system generate one
                val person = Person.Builder()
                    .setKey(groupId)
                    .setName(contentTitle)
                    .setIcon(icon)
                    .build()
                // The group acts as both the conversation's user and the message author, stamped
                // with the same whenMs as setWhen.
                setStyle(NotificationCompat.MessagingStyle(person).addMessage(contentText, whenMs, person))
            } else {
                // Undecodable bytes give a null bitmap and so no large icon.
                setLargeIcon(bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
            }
        }
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setWhen(whenMs)
        .apply {
            // Any non-blank sound name plays the bundled helium1 resource.
            if (!soundFile.isNullOrBlank()) {
                setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.helium1))
            }
        }
        .setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, SPMainActivity::class.java).apply {
                    // The timestamp and group id make the type unique, so request code 0 still
                    // yields a new PendingIntent whose extras match this group.
                    type = "dispatchNotificationGroup[$whenMs]-$groupId"
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    action = GroupsChatFragment::class.java.name
                    // The receiving screen gets a Groups carrying only the id, not full group
                    // details.
                    putExtra("extra-group-info", placeholderGroup)
                },
                PendingIntent.FLAG_ONE_SHOT
            )
        )
        .setDefaults(Notification.DEFAULT_VIBRATE)
        .setPriority(priority)
        .setAutoCancel(true)

    // Unlike the chat path, nothing is posted to the event bus after notifying.
    helper.notificationManager.notify(placeholderGroup.hashCode(), builder.build())
}

// The message as the view model emits it.
private typealias GroupNotification = NotificationGroupMessage

// Whether the app is in the foreground, read as a property above.
private val HeliumFirebaseMessagingService.isResumed get() = isResumed()

/**
 * Lets the call above read getNotificationManager as a property.
 */
private val NotificationManagerProvider.notificationManager get() = getNotificationManager()
