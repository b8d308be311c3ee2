/*
 * Shows or hides the fragment's progress dialog as a send-report progress flag changes, and logs
 * each value it receives.
 */
package app.report;

import android.util.Log;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class ProgressConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        boolean inProgress = (Boolean) o;
        Log.d(fragment.logTag, "takeProgressSendReport() -> inProgress = " + inProgress);
        if (inProgress) {
            // The visibility check keeps the same dialog fragment from being shown twice when true
            // arrives more than once.
            if (!fragment.getProgressDialog().isVisible()) {
                fragment.getProgressDialog().show(fragment.getParentFragmentManager(), "takeProgressSendReport");
            }
        } else if (!inProgress && fragment.getProgressDialog().isVisible()) {
            fragment.getProgressDialog().dismiss();
        }
    }

    public ProgressConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
