/*
 * After a report succeeds, shows a dialog whose HTML message is the feedback text, a blank gap and
 * a bold block prompt; the emitted String is passed to the block button's RemoveHiClickListener.
 */
package app.home.nearby;

import android.text.Spanned;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class ReportFeedbackConsumer implements Consumer {
    public final HiPeopleFragment fragment;

    public ReportFeedbackConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        String str = (String) obj;
        StringBuilder sb = new StringBuilder();
        sb.append(hiPeopleFragment.getString(R.string.report_feedback));
        // The two br tags make a blank line, and the prompt sits inside b tags that are closed
        // after the inner builder.
        sb.append("<br><br><b>");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(hiPeopleFragment.getString(R.string.tag_block_prompt));
        sb2.append("");
        sb2.append("</b>");
        sb.append(sb2.toString());
        String sb3 = sb.toString();
        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(hiPeopleFragment.requireContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.dialog_chat_report_success_title);
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(sb3, 0);
        alertDialogBuilder.setMessage(spanned);
        // Block is the negative button; the positive close button only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(R.string.block, new RemoveHiClickListener(hiPeopleFragment, str));
        alertDialogBuilder.setPositiveButton(R.string.close_text, DialogDismissListener.INSTANCE);
        alertDialogBuilder.show();
    }
}
