package app.report;

import android.app.Dialog;

public final class ProfileContentDialogShowConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        // reportProfileContentDialog must already be set when this fires, or show() throws.
        Dialog dialog = fragment.reportProfileContentDialog;
        dialog.show();
    }

    public ProfileContentDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
