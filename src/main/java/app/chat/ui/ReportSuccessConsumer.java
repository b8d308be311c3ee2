/*
 * After a report succeeds, shows a non-cancelable dialog with the report feedback text for the
 * reported user. If the user's forward link is not blocked, a bold block prompt is added as HTML
 * along with a Block button wired to BlockAfterReportClickListener. A user who is already blocked
 * gets only the Close button.
 */
package app.chat.ui;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.text.Spanned;
import androidx.core.text.HtmlCompat;
import android.util.Log;


import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.User;


public final class ReportSuccessConsumer implements Consumer {
    public final ChatFragment fragment;

    public ReportSuccessConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void accept(Object obj) {
        boolean blocked;
        ForwardLinkSet forwardLink;
        User user = (User) obj;
        ChatFragment chatFragment = this.fragment;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Log.d(chatFragment.getSimpleName(), "takeSuccessSendReport()");
        Link link = user.getLink();
        // A missing link or forward link counts as not blocked, so the block prompt and button
        // appear.
        if (!(link == null || (forwardLink = link.getForwardLink()) == null)) {
            blocked = Objects.equals(forwardLink.getBlock(), Boolean.TRUE);
        } else {
            blocked = false;
        }
        String string = chatFragment.getString(R.string.report_feedback);
        // Users who are not blocked yet are offered to block
        String blockPrompt = "";
        if (!blocked) {
            StringBuilder sb = new StringBuilder();
            // The two breaks put a blank line between the feedback and the bold prompt once the
            // HTML is parsed.
            sb.append("<br><br><b>");
            sb.append(chatFragment.getString(R.string.tag_block_prompt));
            sb.append("</b>");
            blockPrompt = sb.toString();
        }
        String message = String.valueOf(string) + blockPrompt;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(chatFragment.requireContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.dialog_chat_report_success_title);
        // Mode 0 is HtmlCompat's legacy mode; the tags in the message are rendered, not shown as
        // text.
        Spanned spanned = HtmlCompat.fromHtml(message, 0);
        builder.setMessage(spanned);
        builder.setPositiveButton(R.string.close_text, ChatDismissListener.INSTANCE);
        // Back presses and outside taps do not close the dialog, so the user must pick a button.
        builder.setCancelable(false);
        if (blocked) {
            builder.show();
        } else {
            builder.setNegativeButton(R.string.block, new BlockAfterReportClickListener(chatFragment));
            builder.show();
        }
    }
}
