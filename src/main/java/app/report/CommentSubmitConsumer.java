/*
 * Turns the text typed in the comment field into a Comment complaint and stores it in the report
 * view model together with a checked flag.
 */
package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;
import io.reactivex.functions.Consumer;
import com.tordatix.helium.report.ReportFragment;

public final class CommentSubmitConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        String comment = (String) o;
        ReportComplaint.Comment complaint = new ReportComplaint.Comment(comment);
        // The comment counts as checked only when it is non-empty: "" gives false and "spam" gives
        // true, so clearing the field unchecks it.
        boolean isChecked = comment.length() > 0;
        fragment.getViewModel().inputs.setComplaint(complaint, isChecked);
    }

    public CommentSubmitConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
