/*
 * Receives checkbox states and records whether the Name complaint is selected in the report view
 * model.
 */
package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class NameToggle implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        Boolean isChecked = (Boolean) o;
        ReportViewModel.Inputs inputs = fragment.getViewModel().inputs;
        ReportComplaint.Name name = ReportComplaint.Name.INSTANCE;
        // Name.INSTANCE is reused on each toggle, so repeated checks and unchecks update one
        // complaint entry.
        inputs.setComplaint(name, isChecked);
    }

    public NameToggle(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
