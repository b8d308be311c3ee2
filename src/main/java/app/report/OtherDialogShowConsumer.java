package app.report;

import android.app.Dialog;

public final class OtherDialogShowConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        // reportOtherDialog must be set before the first event, or show() throws.
        Dialog dialog = fragment.reportOtherDialog;
        dialog.show();
    }

    public OtherDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
