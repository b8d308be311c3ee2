/*
 * Closes the settings fragment's host activity whenever an event arrives, ignoring the emitted
 * value. requireActivity throws IllegalStateException if the fragment has no activity at that
 * moment.
 */
package app.settings;

import java.util.Objects;
import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class FinishActivityConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        Fragment this$0 = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        this$0.requireActivity().finish();
    }

    public FinishActivityConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
