package app.settings;

import com.tordatix.helium.datamodel.NotificationSetting;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands each emitted NotificationSetting to a new SettingsNotificationContinuation bound to this
 * view model.
 */
public final class NotificationSettingSaveConsumer implements Consumer {
    public final SettingsViewModel owner;

    @Override
    public final void accept(Object o) {
        SettingsViewModel this$0 = owner;
        NotificationSetting settings = (NotificationSetting) o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        j.a.e0.a.h0(f.i.b.f_2.D(this$0), null, 0, new SettingsNotificationContinuation(this$0, settings, null), 3, null);
    }

    public NotificationSettingSaveConsumer(SettingsViewModel settingsViewModel) {
        this.owner = settingsViewModel;
    }
}
