package app.report;

import com.tordatix.helium.R;

public final class ChatDescDialogConsumer implements j.a.b0.e_2 {
    public final ReportFragment fragment;

    @Override
    public final void d(Object o) {
        ReportFragment fragment = this.fragment;
        // A new dialog is built for every event. The OK action goes to DismissClickListener, which
        // cancels the inputs.
        b.k.a.f.o.b_2 builder = new b.k.a.f.o.b_2(fragment.requireContext(), R.style.AlertDialogTheme);
        builder.c(R.string.report_item_chat_desc);
        builder.e(R.string.ok_text, new DismissClickListener(fragment));
        builder.a().show();
    }

    public ChatDescDialogConsumer(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
