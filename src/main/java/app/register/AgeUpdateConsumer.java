/*
 * Applies an age event to the register screen: it shows the number, stores it on the register
 * model, revalidates the inputs and bolds the age text.
 */
package app.register;

import android.graphics.Typeface;

import app.event.model.AgeEvent;
import io.reactivex.functions.Consumer;

public final class AgeUpdateConsumer implements Consumer<Object> {
    public final RegisterFragment fragment;

    public AgeUpdateConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {

        RegisterFragment registerFragment;
        AgeEvent ageEvent;
        int age;

        registerFragment = fragment;
        // The cast means the stream must emit only AgeEvent; any other type throws
        // ClassCastException.
        ageEvent = (AgeEvent) t;

        age = ageEvent.getAge();

        registerFragment.getBinding().txtAge.setText(String.valueOf(age));
        registerFragment.register.setAge(Integer.valueOf(age));
        // Validation runs after setAge so it sees the new value.
        registerFragment.getViewModel().validateInputs(registerFragment.register);

        registerFragment.getBinding().txtAge.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
