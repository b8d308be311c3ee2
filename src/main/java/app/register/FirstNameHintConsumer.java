/*
 * Consumer of a Boolean that toggles the first name field's hint. TRUE clears the hint and FALSE
 * restores the register_hint_first_name text.
 */
package app.register;

import android.widget.EditText;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;
import kotlin.NoWhenBranchMatchedException;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FirstNameHintConsumer implements Consumer<Object> {
    public final RegisterFragment fragment;
    @Override
    public final void accept(Object t) {
        RegisterFragment fragment = this.fragment;
        Boolean hideHint = (Boolean)t;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        EditText firstNameInput = fragment.getBinding().acetName;
        String hint = Intrinsics.areEqual(hideHint, Boolean.TRUE) ? "" : (Intrinsics.areEqual(hideHint, Boolean.FALSE) ? fragment.getString(R.string.register_hint_first_name) : null);
        // A null value matches neither branch and leaves hint null. It ends in
        // NoWhenBranchMatchedException rather than in an unchanged hint.
        if (hint == null) {
            throw new NoWhenBranchMatchedException();
        }
        firstNameInput.setHint((CharSequence)hint);
    }
    public FirstNameHintConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
