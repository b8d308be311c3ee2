/*
 * Rx consumer for the result of a message report: on true it shows a Material dialog with a title,
 * an HTML-formatted feedback text and one close button; on false it does nothing.
 */
package app.chat.group;

import android.text.Spanned;
import androidx.core.text.HtmlCompat;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ReportSuccessConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public ReportSuccessConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        boolean success = ((Boolean) obj).booleanValue();
        // Throws NullPointerException at once if no fragment was given.
        Objects.requireNonNull(t);
        if (success) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(t.requireContext(), R.style.AlertDialogTheme);
            builder.setTitle(R.string.dialog_chat_report_success_title);
            // FROM_HTML_MODE_LEGACY turns the HTML tags in the string resource into styled Spanned
            // text for the dialog body.
            Spanned fromHtml = HtmlCompat.fromHtml(t.getString(R.string.report_feedback), HtmlCompat.FROM_HTML_MODE_LEGACY);
            builder.setMessage(fromHtml);
            builder.setPositiveButton(R.string.close_text, DismissDialogListener2.instance);
            // Back presses and outside touches do not close the dialog, so the close button is the
            // only way out.
            builder.setCancelable(false);
            builder.show();
        }
    }
}
