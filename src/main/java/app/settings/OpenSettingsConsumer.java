/*
 * Asks the host SettingsActivity to show its contact-us page whenever an event arrives. Any other
 * host type makes the cast throw ClassCastException. A detached fragment makes requireActivity
 * throw IllegalStateException.
 */
package app.settings;

import java.util.Objects;
import androidx.fragment.app.Fragment;

import com.tordatix.helium.settings.SettingsActivity;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class OpenSettingsConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        Fragment this$0 = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        ((SettingsActivity)this$0.requireActivity()).showContactUs();
    }

    public OpenSettingsConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
