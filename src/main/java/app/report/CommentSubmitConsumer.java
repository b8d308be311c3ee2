package app.report;

import com.tordatix.helium.datamodel.ReportComplaint;

public final class CommentSubmitConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        String comment = (String) o;
        ReportComplaint.Comment complaint = new ReportComplaint.Comment(comment);
        // An empty comment unchecks the complaint, so clearing the text withdraws it. A null
        // string would throw.
        boolean isChecked = comment.length() > 0;
        fragment.getViewModel().inputs.setComplaint(complaint, isChecked);
    }

    public CommentSubmitConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
