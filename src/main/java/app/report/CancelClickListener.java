/*
 * Dialog button handler that passes the click on to the report view model's cancel input. The
 * dialog and the button index are not used.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.cancel();
    }

    public CancelClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
