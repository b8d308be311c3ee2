package app.report;

import android.app.Dialog;

public final class ProfilePhotoDialogShowConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        // reportProfilePhotoDialog must already be set when this fires, or show() throws.
        Dialog dialog = fragment.reportProfilePhotoDialog;
        dialog.show();
    }

    public ProfilePhotoDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
