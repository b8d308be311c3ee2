/*
 * Receives checkbox states and records whether the Description complaint is selected in the report
 * view model.
 */
package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class DescriptionToggle implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        Boolean isChecked = (Boolean) o;
        ReportViewModel.Inputs inputs = fragment.getViewModel().inputs;
        ReportComplaint.Description description = ReportComplaint.Description.INSTANCE;
        // The shared Description.INSTANCE is passed on each toggle, so checking and unchecking
        // both address the same complaint entry.
        inputs.setComplaint(description, isChecked);
    }

    public DescriptionToggle(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
