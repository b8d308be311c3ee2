/*
 * When the dialog is dismissed, marks the hosting activity's result as cancelled and closes the
 * activity.
 */
package app.imagepreview;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the activity with a cancelled result when the dialog is dismissed.
 */
public final class DismissActivityListener implements DialogInterface.OnDismissListener {
    public final ImagePreviewFragment fragment;

    public DismissActivityListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImagePreviewFragment image = this.fragment;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        Activity activity = image.requireActivity();

        // The result is set before finish so that it is delivered when the activity finishes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
