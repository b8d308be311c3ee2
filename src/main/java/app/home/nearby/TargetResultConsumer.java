/*
 * Confirms the welcome dialog: on any emission it sends a result to its target fragment, if one is
 * set, and then closes itself.
 */
package app.home.nearby;

import java.util.Objects;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

public final class TargetResultConsumer implements Consumer {
    public final WelcomeDialogFragment fragment;

    public TargetResultConsumer(WelcomeDialogFragment welcomeDialogFragment) {
        this.fragment = welcomeDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        WelcomeDialogFragment welcomeDialogFragment = this.fragment;
        WelcomeDialogFragment.Companion companion = WelcomeDialogFragment.Companion;
        Objects.requireNonNull(welcomeDialogFragment, "this$0");
        Fragment targetFragment = welcomeDialogFragment.getTargetFragment();
        if (targetFragment != null) {
            // -1 is Activity.RESULT_OK; the request code is the one given to setTargetFragment,
            // and the Intent is empty.
            targetFragment.onActivityResult(welcomeDialogFragment.getTargetRequestCode(), -1, new Intent());
        }
        welcomeDialogFragment.dismissAllowingStateLoss();
    }
}
