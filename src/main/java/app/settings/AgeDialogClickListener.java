/*
 * On a dialog button press, opens an AgePickerDialog as a child of the settings fragment, seeded
 * with the user's current age, and then dismisses the dialog that was clicked.
 */
package app.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import app.register.AgePickerDialog;

import com.tordatix.helium.datamodel.Me;

import androidx.fragment.app.FragmentManager;

public final class AgeDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final Me me;

    public AgeDialogClickListener(Me me, SettingsFragment settingsFragment) {
        this.me = me;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A missing or non-positive age falls back to 18
        Integer age = me.getAge();
        // Null is first mapped to 0 so that the one check below turns both null and non-positive
        // ages into null; for example, age 0 or -3 ends as 18, while age 25 stays 25.
        Integer validAge = age == null ? 0 : age.intValue();
        if (validAge.intValue() <= 0) {
            validAge = null;
        }
        int initialAge = validAge == null ? 18 : validAge.intValue();
        Bundle bundle = new Bundle();
        bundle.putInt(AgePickerDialog.ARG_TYPE_INDEX, initialAge);
        AgePickerDialog agePickerDialog = new AgePickerDialog();
        agePickerDialog.setArguments(bundle);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        agePickerDialog.show(childFragmentManager, AgePickerDialog.class.getSimpleName());
        dialogInterface.dismiss();
    }
}
