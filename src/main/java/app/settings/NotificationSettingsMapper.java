/*
 * Extracts a profile's notification settings for the next step. When the profile has none, it
 * substitutes a NotificationSetting whose constructor arguments are all null. That way the stream
 * carries an object rather than null, and each null field stands for an unset value.
 */
package app.settings;

import java.util.Objects;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.NotificationSetting;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;


public final class NotificationSettingsMapper implements Function {
    public static final NotificationSettingsMapper INSTANCE = new NotificationSettingsMapper();

    @Override
    public final Object apply(Object o) {
        Me it = (Me)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        NotificationSetting settings = it.getSettings();
        return settings == null ? new NotificationSetting(null, null, null, null, null, null, null, null, null, null, null, null, null) : settings;
    }
}
