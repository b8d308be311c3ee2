package app.report;

import android.util.Log;

public final class ProgressConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        boolean inProgress = (Boolean) o;
        Log.d(fragment.logTag, "takeProgressSendReport() -> inProgress = " + inProgress);
        if (inProgress) {
            // The visibility checks stop repeated true values from stacking a second dialog. They
            // also stop false from hiding a dialog that is not shown.
            if (!fragment.getProgressDialog().isVisible()) {
                fragment.getProgressDialog().showProgress(fragment.getParentFragmentManager(), "takeProgressSendReport");
            }
        } else if (!inProgress && fragment.getProgressDialog().isVisible()) {
            fragment.getProgressDialog().hideProgress();
        }
    }

    public ProgressConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
