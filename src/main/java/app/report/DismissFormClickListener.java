/*
 * Dialog click handler that calls cancel() on the report view model's inputs. Neither the dialog
 * nor the button argument is read.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class DismissFormClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.cancel();
    }

    public DismissFormClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
