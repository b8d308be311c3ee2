/*
 * Receives checkbox states and records whether the FirstQuestion complaint is selected in the
 * report view model.
 */
package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class FirstQuestionToggle implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        Boolean isChecked = (Boolean) o;
        ReportViewModel.Inputs inputs = fragment.getViewModel().inputs;
        ReportComplaint.FirstQuestion question = ReportComplaint.FirstQuestion.INSTANCE;
        // The shared FirstQuestion.INSTANCE is passed on each toggle, so checking and unchecking
        // both target the same complaint entry.
        inputs.setComplaint(question, isChecked);
    }

    public FirstQuestionToggle(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
