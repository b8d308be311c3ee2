/*
 * Dialog button handler that closes the report screen's host activity with a success result.
 */
package app.report;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import com.tordatix.helium.report.ReportFragment;

public final class BlockResultClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment fragment = this.fragment;
        // The result code -1 is Activity.RESULT_OK. It is set before finish() so that the calling
        // activity receives it.
        fragment.requireActivity().setResult(-1);
        fragment.requireActivity().finish();
    }

    public BlockResultClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
