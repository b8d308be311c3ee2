package app.report;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

public final class FetchUserErrorConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        Throwable error = (Throwable) o;
        Log.e(fragment.logTag, "takeErrorFetchUser()", error);
        // 0 is Toast.LENGTH_SHORT. Unlike SendErrorConsumer, this error also finishes the
        // activity.
        Toast.makeText(fragment.requireContext(), R.string.report_page_error_load_user, 0).show();
        fragment.requireActivity().finish();
    }

    public FetchUserErrorConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
