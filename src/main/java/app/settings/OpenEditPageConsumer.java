/*
 * Navigates from settings to SmartLockFragment on each event. It replaces the main layout's
 * content through the host activity's support fragment manager and records the step on the back
 * stack, so back navigation returns to settings.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.R;
import com.tordatix.helium.settings.SettingsActivity;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class OpenEditPageConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        Fragment this$0 = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The cast requires the host to be a SettingsActivity, and any other activity throws
        // ClassCastException. A detached fragment makes requireActivity throw
        // IllegalStateException.
        FragmentManager fragmentManager = ((SettingsActivity)this$0.requireActivity()).getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        Objects.requireNonNull(SmartLockFragment.Companion);
        transaction.replace(R.id.layoutMain, new SmartLockFragment());
        // The back stack entry is named after the class's simple name.
        transaction.addToBackStack(SmartLockFragment.class.getSimpleName());
        transaction.commit();
    }

    public OpenEditPageConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
