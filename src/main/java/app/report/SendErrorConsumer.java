package app.report;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

public final class SendErrorConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        Throwable error = (Throwable) o;
        Log.e(fragment.logTag, "takeErrorSendReport()", error);
        // 0 is Toast.LENGTH_SHORT. Unlike FetchUserErrorConsumer, this leaves the activity open
        // and the inputs untouched.
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, 0).show();
    }

    public SendErrorConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
