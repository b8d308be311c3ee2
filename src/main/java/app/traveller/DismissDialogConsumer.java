/*
 * Closes the TravellerDialogFragment2's dialog whenever the subscribed stream emits, using the
 * fragment captured at construction.
 */
package app.traveller;

import java.util.Objects;

import android.app.Dialog;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class DismissDialogConsumer implements Consumer {
    public final TravellerDialogFragment2 fragment;

    public DismissDialogConsumer(final TravellerDialogFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * The emitted value is ignored; only the dialog is dismissed, when it is not null.
     */
    @Override
    public void accept(Object o) {
        final TravellerDialogFragment2 this_ = fragment;
        final TravellerDialogFragment2.Companion companion =
                TravellerDialogFragment2.Companion;

        // Fails fast with a NullPointerException carrying "this$0" if the consumer was built
        // without a fragment.
        Objects.requireNonNull(this_, "this$0");

        final Dialog dialog = this_.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
