package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;

/**
 * Passes the checkbox state to the description complaint, whether it is true or false.
 */
public final class DescriptionToggle implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        Boolean isChecked = (Boolean) o;
        ReportViewModel.Inputs inputs = fragment.getViewModel().inputs;
        ReportComplaint.Description description = ReportComplaint.Description.INSTANCE;
        inputs.setComplaint(description, isChecked);
    }

    public DescriptionToggle(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
