/*
 * Consumes chat notification events for the messaging service. Each value is logged, then shown
 * through a coroutine launched in the service's lifecycle scope, so the display work is cancelled
 * if that lifecycle is destroyed.
 */
package app.notification;

import android.util.Log;

import com.tordatix.helium.util.notification.HeliumFirebaseMessagingService;

import androidx.lifecycle.LifecycleOwnerKt;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import java.util.Objects;

public final class ChatNotificationHandler implements Consumer {
    public final HeliumFirebaseMessagingService service;

    public ChatNotificationHandler(HeliumFirebaseMessagingService heliumFirebaseMessagingService) {
        this.service = heliumFirebaseMessagingService;
    }

    @Override
    public final void accept(Object value) {
        HeliumFirebaseMessagingService heliumFirebaseMessagingService = this.service;
        // The stream must emit only chat messages; any other type throws ClassCastException here.
        NotificationChatMessage chatNotification = (NotificationChatMessage) value;
        String tag = HeliumFirebaseMessagingService.TAG;
        // A null service throws before anything is logged or launched.
        Objects.requireNonNull(heliumFirebaseMessagingService);
        // After logging, the launched suspend lambda passes its continuation to
        // showChatNotification, which does the display work.
        Log.d(HeliumFirebaseMessagingService.TAG, Intrinsics.stringPlus("takeShowNotificationChatMessageReceived() -> notification = ", chatNotification));
        // Launch in the service's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(heliumFirebaseMessagingService), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ChatNotificationCoroutineKt.showChatNotification(heliumFirebaseMessagingService, chatNotification, continuation));
    }
}
