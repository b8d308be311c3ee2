/*
 * Dialog button handler that marks the Fake complaint as selected and then submits the report.
 */
package app.report;

import android.content.DialogInterface;

import com.tordatix.helium.datamodel.ReportComplaint;
import com.tordatix.helium.report.ReportFragment;

public final class FakeReportSubmitListener implements DialogInterface.OnClickListener {
    public final ReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReportFragment fragment = this.fragment;
        // The complaint is set before submit() is called, so the submitted selection includes the
        // Fake entry.
        fragment.getViewModel().inputs.setComplaint(ReportComplaint.Fake.INSTANCE, true);
        fragment.getViewModel().inputs.submit();
    }

    public FakeReportSubmitListener(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
