/*
 * Click handler that puts task 17 in a new Intent and hands it straight to the traveller dialog's
 * target fragment through onActivityResult. It then dismisses the dialog.
 */
package app.traveller;

import java.util.Objects;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;


public final class ChangeLocationClickListener implements View.OnClickListener {
    public final TravellerDialogFragment fragment;

    public ChangeLocationClickListener(final TravellerDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same as StopTravellingClickListener except the task extra is 17; both use request code 19.
     */
    @Override
    public void onClick(final View view) {
        final TravellerDialogFragment this_ = fragment;
        final TravellerDialogFragment.Companion companion = TravellerDialogFragment.Companion;

        // Throws NullPointerException with the message this$0 when built with a null fragment,
        // before anything is sent.
        Objects.requireNonNull(this_, "this$0");

        final Intent intent = new Intent();
        intent.putExtra("task", 17);

        // Without a target fragment the result is dropped, yet the dialog is still dismissed.
        final Fragment fragment = this_.getTargetFragment();
        if (fragment != null) {
            // A direct call, so the target handles the result inside this click, before dismiss
            // runs.
            fragment.onActivityResult(19, -1, intent);
        }
        this_.dismiss();
    }
}
