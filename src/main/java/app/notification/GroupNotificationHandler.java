package app.notification;

import android.util.Log;

import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService;

import f.r.LifecycleOwnerKt;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

import java.util.Objects;

/**
 * Accepts only GroupNotification values; any other type fails the cast with ClassCastException.
 */
public final class GroupNotificationHandler implements Consumer {
    public final HeliumFirebaseMessagingService service;

    public GroupNotificationHandler(HeliumFirebaseMessagingService heliumFirebaseMessagingService) {
        this.service = heliumFirebaseMessagingService;
    }

    @Override
    public final void accept(Object value) {
        HeliumFirebaseMessagingService heliumFirebaseMessagingService = this.service;
        GroupNotification groupNotification = (GroupNotification) value;
        String tag = HeliumFirebaseMessagingService.TAG;
        Objects.requireNonNull(heliumFirebaseMessagingService);
        // The log line comes before the open-group check, so skipped notifications still appear in
        // the log.
        Log.d(HeliumFirebaseMessagingService.TAG, Intrinsics.stringPlus("takeShowNotificationGroupMessageReceived() -> notification = ", groupNotification));
        // Skip notifications for the group that is currently open
        if (!Intrinsics.areEqual(heliumFirebaseMessagingService.getNotificationHelper().preferences.getString("extra-group-current"), groupNotification.groupId)) {
            // areEqual treats two nulls as equal, so a null groupId is skipped when the stored
            // value is null too.
            j.a.e0.a.h0(LifecycleOwnerKt.getLifecycleScope(heliumFirebaseMessagingService), null, 0, new GroupNotificationCoroutine(groupNotification, heliumFirebaseMessagingService, null), 3, null);
        }
    }
}
