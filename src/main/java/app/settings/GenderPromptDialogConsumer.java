/*
 * Takes a pair of the current Me and an enabled flag, logs both, and shows a themed alert titled
 * for setting the gender. When the flag is true the dialog explains the step and offers continue,
 * handled by GenderDialogClickListener with the same Me and fragment, plus cancel. When it is
 * false it shows a different message with a single OK button.
 */
package app.settings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GenderPromptDialogConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.owner;
        // The first element must be a Me and the second a Boolean; any other type fails the casts
        // with ClassCastException.
        Pair pair = (Pair) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Me me = (Me) pair.getFirst();
        Log.d(settingsFragment.simpleName, Intrinsics.stringPlus("takePromptSetGenderInput() -> me = ", me));
        // A null second element throws NullPointerException here, before any dialog is built.
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        Log.d(settingsFragment.simpleName, Intrinsics.stringPlus("takePromptSetGenderInput() -> enabled = ", Boolean.valueOf(booleanValue)));
        // requireContext throws IllegalStateException when the fragment is not attached, so each
        // emission must arrive while it is attached.
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(settingsFragment.requireContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.settings_prompt_set_gender_title);
        if (booleanValue) {
            alertDialogBuilder.setMessage(settingsFragment.getString(R.string.settings_prompt_set_gender_message));
            alertDialogBuilder.setPositiveButton(R.string.continue_text, new GenderDialogClickListener(me, settingsFragment));
            alertDialogBuilder.setNegativeButton(R.string.cancel_text, DismissDialogListenerWithBinding.INSTANCE);
        } else if (!booleanValue) {
            alertDialogBuilder.setMessage(settingsFragment.getString(R.string.settings_prompt_disabled_set_gender_message));
            alertDialogBuilder.setPositiveButton(R.string.ok_text, DialogDismissClickListener.INSTANCE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // show builds and displays the dialog in one call; no reference to the dialog is kept
        // here.
        alertDialogBuilder.show();
    }

    public GenderPromptDialogConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
