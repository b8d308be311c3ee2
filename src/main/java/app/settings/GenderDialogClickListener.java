/*
 * Opens a GenderPickerDialog in the settings fragment's child fragment manager with the user's
 * current gender preselected, then dismisses the dialog that was clicked.
 */
package app.settings;

import android.content.DialogInterface;

import app.register.Gender;
import app.register.GenderPickerDialog;

import kotlin.collections.ArraysKt;

import com.tordatix.helium.datamodel.Me;

public final class GenderDialogClickListener implements DialogInterface.OnClickListener {
    public final Me me;
    public final SettingsFragment fragment;

    public GenderDialogClickListener(Me me, SettingsFragment settingsFragment) {
        this.me = me;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        GenderPickerDialog.GenderPickerFactory companion = GenderPickerDialog.GenderPickerFactory;
        String gender = me.getGender();
        if (gender == null) {
            // A null gender becomes "m" and resolves through Gender.valueOf like a stored value;
            // valueOf throws IllegalArgumentException for any non-empty string that matches no
            // Gender constant.
            gender = "m";
        }
        // Preselects the position of the current gender, or the first one when it is empty
        int selectedIndex = gender.length() == 0 ? 0 : ArraysKt.indexOf(Gender.values(), Gender.valueOf(gender));
        // indexOf returns the constant's position in declaration order, so the third constant
        // gives 2.
        companion.newInstance(selectedIndex, true)
                .show(fragment.getChildFragmentManager(), GenderPickerDialog.class.getSimpleName());
        dialogInterface.dismiss();
    }
}
