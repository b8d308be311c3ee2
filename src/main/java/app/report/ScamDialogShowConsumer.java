package app.report;

import android.app.Dialog;

public final class ScamDialogShowConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        // reportScamDialog must be set before the first event, or show() throws.
        Dialog dialog = fragment.reportScamDialog;
        dialog.show();
    }

    public ScamDialogShowConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
