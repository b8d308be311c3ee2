/*
 * Shows a success dialog for the reported user once a report is sent, and the user cannot cancel
 * it. The user's link and its forward link decide whether the user is already blocked. If not, the
 * message gets a bold block prompt and the dialog gets a Block button. Close finishes the activity
 * through FinishDismissClickListener, and Block returns RESULT_OK through
 * BlockResultClickListener.
 */
package app.report;

import android.text.Spanned;
import android.util.Log;

import androidx.core.text.HtmlCompat;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.User;
import io.reactivex.functions.Consumer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tordatix.helium.report.ReportFragment;

public final class ReportSuccessConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        User user = (User) o;
        Log.d(fragment.logTag, "takeSuccessSendReport()");
        Link link = user.getLink();
        ForwardLinkSet forwardLink;
        boolean isBlocked;
        // A missing link, a missing forward link or a null block value all count as not blocked;
        // Boolean.TRUE.equals handles the null case.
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
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.dialog_report_success_title);
        // The message is parsed as HTML so that the <br> and <b> tags render as line breaks and
        // bold text.
        Spanned spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY);
        builder.setMessage(spanned);
        builder.setPositiveButton(R.string.close_text, new FinishDismissClickListener(fragment));
        // Because the dialog is not cancelable, back presses and taps outside it do not close it;
        // the user has to leave through a button.
        builder.setCancelable(false);
        if (isBlocked) {
            builder.show();
        } else {
            builder.setNegativeButton(R.string.block, new BlockResultClickListener(fragment));
            builder.show();
        }
    }

    public ReportSuccessConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
