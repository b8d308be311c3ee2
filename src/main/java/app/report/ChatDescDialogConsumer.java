/*
 * On each emission, builds and shows an alert explaining the chat report item. The emitted value
 * itself is not read.
 */
package app.report;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tordatix.helium.report.ReportFragment;

public final class ChatDescDialogConsumer implements Consumer {
    public final ReportFragment fragment;

    @Override
    public final void accept(Object o) {
        ReportFragment fragment = this.fragment;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme);
        builder.setMessage(R.string.report_item_chat_desc);
        // The OK button goes through DismissClickListener, which calls the view model's cancel
        // input rather than just closing the dialog.
        builder.setPositiveButton(R.string.ok_text, new DismissClickListener(fragment));
        builder.create().show();
    }

    public ChatDescDialogConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
