/*
 * Writes a debug log line with the nearby-boosts switch's new checked state each time it changes.
 * It changes no settings and no views, so logging is its only effect.
 */
package app.settings;

import java.util.Objects;
import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class NearbyBoostsCheckedLogger implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        Boolean isChecked = (Boolean)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        Log.d((String)this$0.simpleName, (String)Intrinsics.stringPlus("RxCompoundButton.checkedChanges(binding.swNotificationNearbyBoosts) -> isChecked = ", isChecked));
    }

    public NearbyBoostsCheckedLogger(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
