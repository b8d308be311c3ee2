/*
 * Consumer for the register form's name text; the element is cast straight to String, so any other
 * type fails with ClassCastException.
 */
package app.register;

import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

import com.tordatix.helium.datamodel.RegisterUser;

/**
 * Stores the entered name on the register user after trimming it, then
 * revalidates the form.
 */
public final class NameConsumer implements Consumer<Object> {
    public final RegisterFragment fragment;
    @Override
    public final void accept(Object t) {
        RegisterFragment fragment = this.fragment;
        String name = (String)t;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        RegisterViewModel viewModel = fragment.getViewModel();
        RegisterUser user = fragment.register;
        // Trimming means "  abc " is stored as "abc", and input made only of whitespace is stored
        // as an empty name.
        user.setName(StringsKt.trim((CharSequence)name).toString());
        viewModel.validateInputs(user);
    }
    public NameConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
