/*
 * RxJava consumer of the report-photo progress stream. It shows the fragment's progress dialog
 * while the value is true and dismisses it when the value is false.
 */
package app.profile.detail;

import android.util.Log;

import app.ui.backkey.ProgressDialogFragment;
import io.reactivex.functions.Consumer;

public final class ReportPhotoProgressObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.d(userProfileDetailFragment.getSimpleName(), "takeProgressReportUserPhoto() -> inProgress = " + booleanValue);
        if (booleanValue) {
            // Shown on the parent fragment manager under a fixed tag, and the same dialog from
            // getProgressDialog is dismissed when false arrives.
            userProfileDetailFragment.getProgressDialog().show(userProfileDetailFragment.getParentFragmentManager(), "reportPhotoProgressIndicator");
        } else if (!booleanValue) {
            userProfileDetailFragment.getProgressDialog().dismiss();
        }
    }

    public ReportPhotoProgressObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
