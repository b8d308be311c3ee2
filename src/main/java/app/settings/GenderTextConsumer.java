/*
 * Shows the emitted Gender in the settings gender field. It resolves that constant's labelRes
 * string resource through the fragment's getString, so the text follows the app's localized
 * resources. A detached fragment cannot resolve the string.
 */
package app.settings;

import java.util.Objects;
import app.register.Gender;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class GenderTextConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        Gender it = (Gender)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        this$0.getBinding().txtGender.setText(this$0.getString(it.labelRes));
    }

    public GenderTextConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
