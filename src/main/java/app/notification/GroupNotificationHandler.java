/*
 * Consumes group-message notification events for the messaging service. Each event is logged and
 * its group id is compared with the one saved under the extra-group-current preference. A
 * coroutine in the service's lifecycle scope shows it only when the two ids differ.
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

public final class GroupNotificationHandler implements Consumer {
    public final HeliumFirebaseMessagingService service;

    public GroupNotificationHandler(HeliumFirebaseMessagingService heliumFirebaseMessagingService) {
        this.service = heliumFirebaseMessagingService;
    }

    @Override
    public final void accept(Object value) {
        HeliumFirebaseMessagingService heliumFirebaseMessagingService = this.service;
        // Any other emitted type throws ClassCastException here.
        NotificationGroupMessage groupNotification = (NotificationGroupMessage) value;
        String tag = HeliumFirebaseMessagingService.TAG;
        // A null service throws before any logging.
        Objects.requireNonNull(heliumFirebaseMessagingService);
        Log.d(HeliumFirebaseMessagingService.TAG, Intrinsics.stringPlus("takeShowNotificationGroupMessageReceived() -> notification = ", groupNotification));
        // Skip notifications for the group that is currently open
        if (!Objects.equals(heliumFirebaseMessagingService.getPreferences().getString("extra-group-current"), groupNotification.getGroupId())) {
            // Objects.equals handles nulls: if both the saved value and the group id are null, the
            // notification is skipped; a null on only one side counts as different and the
            // notification is shown.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(heliumFirebaseMessagingService), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> GroupNotificationCoroutineKt.showGroupNotification(heliumFirebaseMessagingService, groupNotification, continuation));
        }
    }
}
