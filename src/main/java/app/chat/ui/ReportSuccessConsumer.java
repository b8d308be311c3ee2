package app.chat.ui;

import android.text.Spanned;
import android.util.Log;

import b.k.a.f.o.MaterialAlertDialogBuilder;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.User;

import j.a.b0.Consumer;

/**
 * Shown after a report succeeds. The dialog offers a block button only when the reported user is
 * not already blocked.
 */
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
        Log.d(chatFragment.simpleName, "takeSuccessSendReport()");
        Link link = user.getLink();
        // Counts as blocked only when block is exactly TRUE; a missing link, forward link or null
        // flag all mean not blocked.
        if (!(link == null || (forwardLink = link.getForwardLink()) == null)) {
            blocked = m.r.c.Intrinsics.areEqual(forwardLink.getBlock(), Boolean.TRUE);
        } else {
            blocked = false;
        }
        String string = chatFragment.getString(R.string.report_feedback);
        // Users who are not blocked yet are offered to block
        String blockPrompt = null;
        if (!blocked) {
            StringBuilder sb = new StringBuilder();
            // The prompt goes after two line breaks in bold; the message is parsed as HTML below,
            // so these tags render.
            sb.append("<br><br><b>");
            sb.append(chatFragment.getString(R.string.tag_block_prompt));
            sb.append("</b>");
            blockPrompt = sb.toString();
        }
        String message = m.r.c.Intrinsics.stringPlus(string, blockPrompt);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(chatFragment.requireContext(), R.style.AlertDialogTheme);
        builder.g(R.string.dialog_chat_report_success_title);
        Spanned spanned = f.i.b.f_2.s(message, 0);
        builder.a_4.f = spanned;
        builder.e(R.string.close_text, ChatDismissListener.INSTANCE);
        builder.a_4.k = false;
        m.r.c.Intrinsics.d(builder, "MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)\n                .setTitle(R.string.dialog_chat_report_success_title)\n                .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))\n                .setPositiveButton(R.string.close_text) { dialog, _ ->\n                    dialog.dismiss()\n                }\n                .setCancelable(false)");
        // Already blocked users get only the close button; others also get a block button.
        if (blocked) {
            builder.b();
        } else {
            builder.d(R.string.block, new EnableChatClickListener(chatFragment));
            builder.b();
        }
    }
}
