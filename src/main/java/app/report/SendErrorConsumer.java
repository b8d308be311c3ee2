/*
 * Handles a failed report send by logging the error and showing a short retry toast. Unlike
 * FetchUserErrorConsumer, it leaves the activity open.
 */
package app.report;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class SendErrorConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        Throwable error = (Throwable) o;
        Log.e(fragment.logTag, "takeErrorSendReport()", error);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }

    public SendErrorConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
