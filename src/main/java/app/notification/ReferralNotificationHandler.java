package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.ReferralProgramFragment;
import com.tordatix.helium.splitpeople.SPMainActivity;
import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService;

import f.i.b.NotificationManagerCompat;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;
import m.w.StringsKt;

import support.strings.StringResolver;

import java.util.Objects;

/**
 * Accepts only NotificationReferral values and posts a notification only while the service is not
 * resumed.
 */
public final class ReferralNotificationHandler implements Consumer {
    public final HeliumFirebaseMessagingService service;

    public ReferralNotificationHandler(HeliumFirebaseMessagingService heliumFirebaseMessagingService) {
        this.service = heliumFirebaseMessagingService;
    }

    @Override
    public final void accept(Object value) {
        String sound;
        HeliumFirebaseMessagingService heliumFirebaseMessagingService = this.service;
        NotificationReferral notificationReferral = (NotificationReferral) value;
        String tag = HeliumFirebaseMessagingService.TAG;
        Objects.requireNonNull(heliumFirebaseMessagingService);
        Log.d(HeliumFirebaseMessagingService.TAG, Intrinsics.stringPlus("takeShowNotificationMiscReceived() -> notification = ", notificationReferral));
        // The sound is taken from the notification only while resumed; otherwise it stays null.
        if (heliumFirebaseMessagingService.isResumed()) {
            sound = notificationReferral.sound;
        } else {
            sound = null;
        }
        // While the service is resumed nothing is posted, and this method returns without further
        // effect.
        if (!heliumFirebaseMessagingService.isResumed()) {
            NotificationManagerProvider viewModel = heliumFirebaseMessagingService.getViewModel();
            String title = notificationReferral.title;
            String content = notificationReferral.content;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(viewModel);
            Intrinsics.e(title, "title");
            Intrinsics.e(content, "content");
            // Posts to the "CHANNEL-Others" channel, which must already exist on Android 8 and
            // later or the notification is not shown.
            f.i.b.m notificationBuilder = new f.i.b.m(viewModel.context, "CHANNEL-Others");
            notificationBuilder.u.icon = R.mipmap.ic_notification_badge;
            notificationBuilder.e(title);
            notificationBuilder.d(content);
            notificationBuilder.u.when = currentTimeMillis;
            notificationBuilder.j = 0;
            // Vibrate by default
            notificationBuilder.f(2);
            // isBlank counts an empty or whitespace-only sound as no sound, so no custom sound is
            // set.
            if (!(sound == null || StringsKt.isBlank(sound))) {
                // Custom notification sound from the app's raw resources
                notificationBuilder.h(Uri.parse(StringResolver.createStringBuilder("android.resource://").append((Object) viewModel.context.getPackageName()).append("/2131886081").toString()));
            }
            Context context = viewModel.context;
            Intent intent = new Intent(viewModel.context, SPMainActivity.class);
            // A type unique per millisecond keeps each PendingIntent separate, since PendingIntent
            // matching compares the type while the request code is always 0.
            intent.setType("dispatchNotificationMisc[" + currentTimeMillis + "]-title");
            intent.addFlags(335544320);
            // The action is always set here, so this notification always opens the referral
            // program screen.
            intent.setAction(ReferralProgramFragment.class.getName());
            notificationBuilder.g = PendingIntent.getActivity(context, 0, intent, 268435456);
            notificationBuilder.c(true);
            Intrinsics.d(notificationBuilder, "Builder(context, CHANNEL_ID_OTHERS)\n            .setSmallIcon(R.mipmap.ic_notification_badge)\n            .setContentTitle(title)\n            .setContentText(content)\n            .setWhen(whenMs)\n            .setPriority(priority)\n            .setDefaults(Notification.DEFAULT_VIBRATE)\n            .apply {\n                if (!sound.isNullOrBlank()){\n                    val soundUri = Uri.parse(\"android.resource://\" + context.packageName + \"/\" + R.raw.helium1)\n                    setSound(soundUri)\n                }\n            }\n            .setContentIntent(\n                PendingIntent.getActivity(\n                    context,\n                    0,\n                    Intent(context, SPMainActivity::class.java).apply {\n                        type = \"dispatchNotificationMisc[$whenMs]-title\"\n                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)\n                        action = ReferralProgramFragment::class.java.name\n                    },\n                    PendingIntent.FLAG_CANCEL_CURRENT\n                )\n            )\n            .setAutoCancel(true)");
            Context managerContext = viewModel.context;
            // The cast keeps the low 32 bits, so 4294967297 becomes id 1. Same-millisecond
            // notifications share an id, and the later one replaces the earlier.
            new NotificationManagerCompat(managerContext).notify((int) currentTimeMillis, notificationBuilder.a());
        }
    }
}
