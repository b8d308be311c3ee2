/*
 * Dialog button handler that finishes the host activity and then dismisses the dialog.
 * ReportSuccessConsumer uses it for the close button of its success dialog.
 */
package app.report;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import com.tordatix.helium.report.ReportFragment;

public final class FinishDismissClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        fragment.requireActivity().finish();
        dialogInterface.dismiss();
    }

    public FinishDismissClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
