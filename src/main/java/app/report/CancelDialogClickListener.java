/*
 * Dialog click handler that calls cancel() on the report view model's inputs. It ignores which
 * dialog or button fired the click.
 */
package app.report;

import android.content.DialogInterface;
import com.tordatix.helium.report.ReportFragment;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        fragment.getViewModel().inputs.cancel();
    }

    public CancelDialogClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
