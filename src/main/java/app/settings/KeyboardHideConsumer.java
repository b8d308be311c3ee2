/*
 * On every emission, hides the soft keyboard for the help center fragment's activity. It skips
 * this when getActivity returns null because the fragment is detached.
 */
package app.settings;

import androidx.fragment.app.FragmentActivity;

import app.util.KeyboardUtils;

import io.reactivex.functions.Consumer;

public final class KeyboardHideConsumer implements Consumer {
    public final HelpCenterFragment fragment;

    public KeyboardHideConsumer(HelpCenterFragment helpCenterFragment) {
        this.fragment = helpCenterFragment;
    }

    @Override
    public final void accept(Object obj) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity);
        }
    }
}
