package app.notification;

import android.util.Log;

import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService;

import f.r.LifecycleOwnerKt;

import j.a.b0.Consumer;

import m.r.c.Intrinsics;

import java.util.Objects;

/**
 * Accepts only ChatNotification values; any other type fails the cast with ClassCastException.
 */
public final class ChatNotificationHandler implements Consumer {
    public final HeliumFirebaseMessagingService service;

    public ChatNotificationHandler(HeliumFirebaseMessagingService heliumFirebaseMessagingService) {
        this.service = heliumFirebaseMessagingService;
    }

    @Override
    public final void accept(Object value) {
        HeliumFirebaseMessagingService heliumFirebaseMessagingService = this.service;
        ChatNotification chatNotification = (ChatNotification) value;
        String tag = HeliumFirebaseMessagingService.TAG;
        // A service passed in as null fails here, before anything is logged or launched.
        Objects.requireNonNull(heliumFirebaseMessagingService);
        // Work started in the lifecycle scope is cancelled when the service's lifecycle is
        // destroyed.
        Log.d(HeliumFirebaseMessagingService.TAG, Intrinsics.stringPlus("takeShowNotificationChatMessageReceived() -> notification = ", chatNotification));
        // Launch in the service's lifecycle scope
        j.a.e0.a.h0(LifecycleOwnerKt.getLifecycleScope(heliumFirebaseMessagingService), null, 0, new ChatNotificationCoroutine(heliumFirebaseMessagingService, chatNotification, null), 3, null);
    }
}
