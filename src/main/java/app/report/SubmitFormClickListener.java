/*
 * Dialog button handler that routes the click to submit() on the report view model's inputs. The
 * dialog and button arguments go unused.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class SubmitFormClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.submit();
    }

    public SubmitFormClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
