/*
 * Click handler that sends task 18 to the traveller dialog's target fragment through a direct
 * onActivityResult call. It then dismisses the dialog whether or not a target exists.
 */
package app.traveller;

import java.util.Objects;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public final class StopTravellingClickListener implements View.OnClickListener {
    public final TravellerDialogFragment fragment;

    public StopTravellingClickListener(final TravellerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reports task 18 to the target fragment with request code 19 and result -1,
     * Activity.RESULT_OK.
     */
    @Override
    public void onClick(final View view) {
        final TravellerDialogFragment this_ = fragment;
        final TravellerDialogFragment.Companion companion = TravellerDialogFragment.Companion;

        // A null fragment fails here with NullPointerException and the message this$0, before any
        // Intent is built.
        Objects.requireNonNull(this_, "this$0");
        final Intent intent = new Intent();
        intent.putExtra("task", 18);

        final Fragment fragment = this_.getTargetFragment();
        // With no target fragment, nothing is reported, but the dialog is still dismissed.
        if (fragment != null) {
            // The target handles the result synchronously, inside this click, before the dialog
            // closes.
            fragment.onActivityResult(19, -1, intent);
        }
        this_.dismiss();
    }
}
