/*
 * Restyles the settings screen's age field each time an enabled flag is emitted, switching its
 * text color and background tint between an active look and a greyed-out one. The consumer keeps
 * the owning SettingsFragment and reads that fragment's binding, context and log tag on every
 * call, so values should only arrive while the fragment is attached.
 */
package app.settings;

import androidx.core.content.ContextCompat;

import java.util.Objects;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.widget.TextView;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class AgeEnabledConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        // Unboxes the emitted Boolean, so a null emission would throw NullPointerException here.
        boolean isEnabled = ((Boolean)o).booleanValue();
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.d(this$0.simpleName, Intrinsics.stringPlus("takeEnableSetAge() -> isEnabled = ", isEnabled));
        // requireContext throws IllegalStateException if the fragment is detached, before any
        // color is looked up.
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        TextView textView = this$0.getBinding().txtAge;
        // True gives green text on a black tint; false gives grey text on a grey tint, so the
        // field reads as disabled.
        if (isEnabled) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.green_text_global));
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
        } else if (!isEnabled) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.grey));
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey)));
        }
    }

    public AgeEnabledConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
