package app.profile.detail;

import app.ui.backkey.ProgressDialogFragment;
import common.util.StringResolver;

public final class ReportPhotoProgressObserver implements j.a.b0.e_2 {
    public final UserProfileDetailFragment owner;

    @Override
    public final void d(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        StringResolver.logBoolean(booleanValue, "takeProgressReportUserPhoto() -> inProgress = ", userProfileDetailFragment.simpleName);
        // true shows the dialog from progressDialog under the tag "reportPhotoProgressIndicator"
        // through the parent fragment manager. false dismisses that same instance, so both
        // branches act on one dialog.
        if (booleanValue) {
            ((ProgressDialogFragment) userProfileDetailFragment.progressDialog.getValue()).o(userProfileDetailFragment.getParentFragmentManager(), "reportPhotoProgressIndicator");
        } else if (!booleanValue) {
            ((ProgressDialogFragment) userProfileDetailFragment.progressDialog.getValue()).j(false, false);
        }
    }

    public ReportPhotoProgressObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
