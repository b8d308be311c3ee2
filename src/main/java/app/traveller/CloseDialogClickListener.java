package app.traveller;

import java.util.Objects;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class CloseDialogClickListener implements View.OnClickListener {
    public final TravellerDialogFragment fragment;

    public CloseDialogClickListener(final TravellerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Plain close: no result is sent to any target fragment, only the dialog is dismissed.
     */
    @Override
    public void onClick(final View view) {
        final TravellerDialogFragment this_ = fragment;
        final TravellerDialogFragment.Companion companion = TravellerDialogFragment.Companion;

        Objects.requireNonNull(this_, "this$0");

        this_.dismiss();
    }
}
