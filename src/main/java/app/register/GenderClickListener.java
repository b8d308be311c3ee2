/*
 * Opens the gender picker from the register form, preselecting the gender already stored on the
 * register user, and clears focus from the name field first.
 */
package app.register;

import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;
    @Override
    public final void onClick(View view) {
        RegisterFragment fragment = this.fragment;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        fragment.getBinding().acetName.clearFocus();
        GenderPickerDialog.GenderPickerFactory genderPickerFactory = GenderPickerDialog.GenderPickerFactory;
        String gender = fragment.register.getGender();
        // A null or empty gender preselects row 0. Otherwise the stored enum name, written by
        // GenderConsumer through name(), is turned back into its ordinal; a string that names no
        // Gender makes valueOf throw IllegalArgumentException.
        boolean blank = gender == null || gender.length() == 0;
        int missing = 0;
        if (blank) {
            missing = 1;
        }
        genderPickerFactory.newInstance(missing == 0 ? Gender.valueOf(gender).ordinal() : 0, false).show(fragment.getParentFragmentManager(), "selectgender");
    }
    public GenderClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
