/*
 * Rx consumer that closes the welcome dialog on any emission and ignores the emitted value.
 */
package app.home.nearby;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class DismissConsumer implements Consumer {
    public final WelcomeDialogFragment fragment;

    public DismissConsumer(WelcomeDialogFragment welcomeDialogFragment) {
        this.fragment = welcomeDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        androidx.fragment.app.DialogFragment dialogFragment = this.fragment;
        WelcomeDialogFragment.Companion companion = WelcomeDialogFragment.Companion;
        Objects.requireNonNull(dialogFragment, "this$0");
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
        // fragment's state has been saved.
        dialogFragment.dismissAllowingStateLoss();
    }
}
