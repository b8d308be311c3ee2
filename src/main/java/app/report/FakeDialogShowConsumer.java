package app.report;

import android.app.Dialog;

public final class FakeDialogShowConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        // reportFakeDialog must be set before the first event, or show() throws.
        Dialog dialog = fragment.reportFakeDialog;
        dialog.show();
    }

    public FakeDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
