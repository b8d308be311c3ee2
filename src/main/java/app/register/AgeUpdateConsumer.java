package app.register;

import android.graphics.Typeface;

import app.event.model.AgeEvent;

/**
 * Writes the picked age to the label and to the register model, then revalidates.
 */
public final class AgeUpdateConsumer implements j.a.b0.e_2 {
    public final RegisterFragment fragment;

    public AgeUpdateConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object t) {

        RegisterFragment registerFragment;
        AgeEvent ageEvent;
        int age;

        registerFragment = fragment;
        ageEvent = (AgeEvent) t;

        age = ageEvent.age;

        registerFragment.getBinding28().ageText.setText(String.valueOf(age));
        registerFragment.register.setAge(Integer.valueOf(age));
        // Must run after setAge so validation sees the new age.
        registerFragment.getViewModel().validateInputs(registerFragment.register);

        registerFragment.getBinding28().ageText.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
