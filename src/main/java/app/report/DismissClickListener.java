/*
 * Dialog button handler that sends the click to the report view model's cancel input. The dialog
 * and the button index are left unused.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.cancel();
    }

    public DismissClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
