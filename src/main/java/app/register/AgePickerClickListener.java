/*
 * Opens the age picker dialog from the register fragment. It seeds the dialog with the stored age,
 * raised to at least 18, and shows it on the parent fragment manager under the "selectage" tag.
 */
package app.register;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class AgePickerClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public AgePickerClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RegisterFragment registerFragment = fragment;

        registerFragment.getBinding().acetName.clearFocus();

        Integer age = registerFragment.register.getAge();
        // A missing age becomes -1, so the clamp below turns it into 18; a stored 25 passes
        // through unchanged.
        int iage = age == null ? -1 : age.intValue();
        Objects.requireNonNull(AgePickerDialog.Companion);

        if (iage < 18) {
            iage = 18;
        }

        Bundle args = new Bundle();
        args.putInt(AgePickerDialog.ARG_TYPE_INDEX, iage);

        AgePickerDialog ageDialog = new AgePickerDialog();
        ageDialog.setArguments(args);
        FragmentManager fManager = registerFragment.getParentFragmentManager();

        ageDialog.show(fManager, "selectage");
    }

}
