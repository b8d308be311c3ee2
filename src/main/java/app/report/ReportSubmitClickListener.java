/*
 * Dialog button handler that calls submit() on the report view model's inputs. It ignores which
 * dialog or button was clicked.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class ReportSubmitClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.submit();
    }

    public ReportSubmitClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
