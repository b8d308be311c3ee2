/*
 * Consumer of a chosen Gender. It shows the gender's label on the form in bold, stores the enum
 * name on the register user and revalidates the inputs.
 */
package app.register;

import android.graphics.Typeface;

import io.reactivex.functions.Consumer;

public final class GenderConsumer implements Consumer<Object> {
    public final RegisterFragment fragment;
    @Override
    public final void accept(Object t) {
        RegisterFragment fragment = this.fragment;
        Gender gender = (Gender)t;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        fragment.getBinding().txtGender.setText((CharSequence)fragment.getString(gender.label));
        // The stored name() is what GenderClickListener later reads back with Gender.valueOf.
        fragment.register.setGender(gender.name());
        fragment.getViewModel().validateInputs(fragment.register);
        fragment.getBinding().txtGender.setTypeface(Typeface.DEFAULT_BOLD);
    }
    public GenderConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
