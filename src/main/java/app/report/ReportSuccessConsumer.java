package app.report;

import android.text.Spanned;
import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.User;

public final class ReportSuccessConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        User user = (User) o;
        Log.d(fragment.logTag, "takeSuccessSendReport()");
        Link link = user.getLink();
        ForwardLinkSet forwardLink;
        boolean isBlocked;
        // A missing link, a missing forward link or a null block flag all count as not blocked.
        if (link != null && (forwardLink = link.getForwardLink()) != null) {
            isBlocked = Boolean.TRUE.equals(forwardLink.getBlock());
        } else {
            isBlocked = false;
        }
        // the block prompt is only shown when the user isn't blocked yet
        String message = fragment.getString(R.string.report_feedback)
                + (!isBlocked
                ? new StringBuilder("<br><br><b>").append(fragment.getString(R.string.tag_block_prompt)).append("</b>").toString()
                : "");
        b.k.a.f.o.b_2 builder = new b.k.a.f.o.b_2(fragment.requireContext(), R.style.AlertDialogTheme);
        builder.g(R.string.dialog_report_success_title);
        // The message holds line-break and bold tags, so it becomes Spanned text instead of being
        // shown raw.
        Spanned spanned = f.i.b.f_2.s(message, 0);
        builder.a_4.f = spanned;
        builder.e(R.string.close_text, new FinishDismissClickListener(fragment));
        builder.a_4.k = false;
        // The Block action is added only when the user is not blocked. It sets RESULT_OK and
        // finishes.
        if (isBlocked) {
            builder.b();
        } else {
            builder.d(R.string.block, new BlockResultClickListener(fragment));
            builder.b();
        }
    }

    public ReportSuccessConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
