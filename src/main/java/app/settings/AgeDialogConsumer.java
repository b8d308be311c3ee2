/*
 * Builds and shows the age-setting alert dialog from a pair holding the current user model and a
 * flag. When the flag is true, the dialog offers continue and cancel buttons, and continue passes
 * the user model and the fragment to AgeDialogClickListener. When the flag is false, it shows the
 * disabled-state message with a single dismiss button.
 */
package app.settings;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;

import kotlin.NoWhenBranchMatchedException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Pair;

import io.reactivex.functions.Consumer;

public final class AgeDialogConsumer implements Consumer {
    public final SettingsFragment fragment;

    public AgeDialogConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a Pair whose first item is a Me and whose second is a Boolean; any
        // other shape fails with ClassCastException, and a null second item fails on unboxing.
        Pair pair = (Pair) value;
        Me me = (Me) pair.getFirst();
        Log.d(fragment.logTag, "takePromptSetAgeInput() -> me = " + me);
        boolean enabled = (Boolean) pair.getSecond();
        Log.d(fragment.logTag, "takePromptSetAgeInput() -> enabled = " + enabled);
        // requireContext throws if the fragment is detached, so this must run while the fragment
        // is attached.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.settings_prompt_set_age_title);
        if (enabled) {
            String message = fragment.getString(R.string.settings_prompt_set_age_message);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.continue_text, new AgeDialogClickListener(me, fragment));
            builder.setNegativeButton(R.string.cancel_text, DismissOnlyListener.INSTANCE);
        } else {
            if (enabled) {
                throw new NoWhenBranchMatchedException();
            }
            String message = fragment.getString(R.string.settings_prompt_disabled_set_age_message);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok_text, DismissDialogClickListener2.INSTANCE);
        }
        // show both creates and displays the dialog, so each item from the stream opens a new
        // dialog.
        builder.show();
    }
}
