package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;

/**
 * Passes the checkbox state to the name complaint, whether it is true or false.
 */
public final class NameToggle implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        Boolean isChecked = (Boolean) o;
        ReportViewModel.Inputs inputs = fragment.getViewModel().inputs;
        ReportComplaint.Name name = ReportComplaint.Name.INSTANCE;
        inputs.setComplaint(name, isChecked);
    }

    public NameToggle(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
