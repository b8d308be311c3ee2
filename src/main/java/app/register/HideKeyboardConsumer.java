/*
 * Hides the soft keyboard for the register fragment's host activity whenever the subscribed stream
 * emits; the emitted value itself is ignored.
 */
package app.register;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.KeyboardUtils;
import io.reactivex.functions.Consumer;

public final class HideKeyboardConsumer implements Consumer<Object> {
    public final RegisterFragment fragment;

    public HideKeyboardConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        Fragment registerFragment = fragment;

        FragmentActivity activity = registerFragment.getActivity();

        // getActivity returns null once the fragment is detached, so the hide call is skipped
        // then.
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
    }
}
