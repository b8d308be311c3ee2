package app.register;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Ignores the emitted value. getActivity is null once the fragment is detached, and then nothing
 * runs.
 */
public final class HideKeyboardConsumer implements j.a.b0.e_2 {
    public final RegisterFragment fragment;

    public HideKeyboardConsumer(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object t) {
        Fragment registerFragment = fragment;

        FragmentActivity activity = registerFragment.getActivity();

        if (activity != null) {
            b.k.a.f.a.A(activity);
        }
    }
}
