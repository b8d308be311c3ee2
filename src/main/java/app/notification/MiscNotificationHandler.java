/*
 * Consumes miscellaneous push notifications for the messaging service and, only while the service
 * is not resumed, builds and posts a system notification with the message title and content.
 * Tapping it opens SPMainActivity, with BoostFragment's class name as the intent action when the
 * message is flagged as a daily boost. Each post uses the current time both in the intent type and
 * as the notification id.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.boost.BoostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.splitpeople.SPMainActivity;
import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Objects;

public final class MiscNotificationHandler implements Consumer {
    public final HeliumFirebaseMessagingService service;

    public MiscNotificationHandler(HeliumFirebaseMessagingService heliumFirebaseMessagingService) {
        this.service = heliumFirebaseMessagingService;
    }

    @Override
    public final void accept(Object value) {
        String sound;
        HeliumFirebaseMessagingService heliumFirebaseMessagingService = this.service;
        NotificationMisc miscNotification = (NotificationMisc) value;
        String tag = HeliumFirebaseMessagingService.TAG;
        Objects.requireNonNull(heliumFirebaseMessagingService);
        Log.d(HeliumFirebaseMessagingService.TAG, Intrinsics.stringPlus("takeShowNotificationMiscReceived() -> notification = ", miscNotification));
        if (heliumFirebaseMessagingService.isResumed()) {
            sound = miscNotification.sound;
        } else {
            sound = null;
        }
        if (!heliumFirebaseMessagingService.isResumed()) {
            NotificationManagerProvider viewModel = heliumFirebaseMessagingService.getNotificationHelper();
            String title = miscNotification.title;
            String content = miscNotification.content;
            boolean dailyBoost = miscNotification.dailyBoost;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(viewModel);
            Objects.requireNonNull(title, "title");
            // A null title or content throws NullPointerException naming that field, before any
            // notification is built.
            Objects.requireNonNull(content, "content");
            // Posts on the CHANNEL-Others channel id; on Android versions with notification
            // channels, that channel must already be registered or nothing is displayed.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(viewModel.context, "CHANNEL-Others");
            notificationBuilder.setSmallIcon(R.mipmap.ic_notification_badge);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(content);
            notificationBuilder.setWhen(currentTimeMillis);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Vibrate by default
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            if (!(sound == null || StringsKt.isBlank(sound))) {
                // Custom notification sound from the app's raw resources
                notificationBuilder.setSound(Uri.parse(new StringBuilder("android.resource://").append((Object) viewModel.context.getPackageName()).append("/2131886081").toString()));
            }
            Context context = viewModel.context;
            Intent intent = new Intent(viewModel.context, SPMainActivity.class);
            // Putting the timestamp in the type makes each intent differ under
            // Intent.filterEquals. So FLAG_CANCEL_CURRENT with request code 0 does not cancel the
            // PendingIntent of an earlier notification. For example, time 12345 gives the type
            // dispatchNotificationMisc[12345]-title.
            intent.setType("dispatchNotificationMisc[" + currentTimeMillis + "]-title");
            intent.addFlags(335544320);
            // Without dailyBoost no action is set, and the activity is opened with none.
            if (dailyBoost) {
                intent.setAction(BoostFragment.class.getName());
            }
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
            // Tapping the notification dismisses it.
            notificationBuilder.setAutoCancel(true);
            Objects.requireNonNull(notificationBuilder);
            Context managerContext = viewModel.context;
            // The id keeps only the low 32 bits of the millisecond time, e.g. 4294967397 becomes
            // 101; two posts in the same millisecond share an id and the second replaces the
            // first.
            NotificationManagerCompat.from(managerContext).notify((int) currentTimeMillis, notificationBuilder.build());
        }
    }
}
