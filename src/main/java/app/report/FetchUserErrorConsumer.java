/*
 * Handles a failure to load the reported user by logging the error, showing a short toast and
 * closing the host activity.
 */
package app.report;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class FetchUserErrorConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        Throwable error = (Throwable) o;
        Log.e(fragment.logTag, "takeErrorFetchUser()", error);
        // Duration 0 is Toast.LENGTH_SHORT. The toast is created from the fragment's context
        // before the activity is finished.
        Toast.makeText(fragment.requireContext(), R.string.report_page_error_load_user, 0).show();
        fragment.requireActivity().finish();
    }

    public FetchUserErrorConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
