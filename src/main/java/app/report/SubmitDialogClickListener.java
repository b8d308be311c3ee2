/*
 * Dialog click handler that forwards to the report view model's submit input. The dialog interface
 * and button index are not used.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class SubmitDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.submit();
    }

    public SubmitDialogClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
