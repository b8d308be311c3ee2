/*
 * Saves each emitted NotificationSetting by launching a coroutine in the view model's scope. That
 * coroutine runs SettingsNotificationContinuation for the view model and those settings. Because
 * the scope belongs to the view model, the work is cancelled when the view model is cleared.
 */
package app.settings;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;
import com.tordatix.helium.datamodel.NotificationSetting;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class NotificationSettingSaveConsumer implements Consumer {
    public final SettingsViewModel owner;

    @Override
    public final void accept(Object o) {
        SettingsViewModel this$0 = owner;
        NotificationSetting settings = (NotificationSetting) o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the coroutine at once. Each emission starts its own
        // coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SettingsNotificationContinuation(this$0, settings).invoke(continuation));
    }

    public NotificationSettingSaveConsumer(SettingsViewModel settingsViewModel) {
        this.owner = settingsViewModel;
    }
}
