package app.home.nearby;

import android.text.Spanned;

import com.tordatix.helium.R;

import j.a.b0.e_2;

public final class ReportFeedbackConsumer implements e_2 {
    public final HiPeopleFragment fragment;

    public ReportFeedbackConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        // The emitted string is handed unchanged to the block button's listener.
        String str = (String) obj;
        m.u.f_2<Object>[] propertyDelegates = HiPeopleFragment.propertyDelegates;
        // The message is built as HTML: the feedback text, a blank line, then the block prompt in
        // bold. Any markup inside these strings is interpreted too.
        StringBuilder sb = new StringBuilder();
        sb.append(hiPeopleFragment.getString(R.string.report_feedback));
        sb.append("<br><br><b>");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(hiPeopleFragment.getString(R.string.tag_block_prompt));
        sb2.append("");
        sb2.append("</b>");
        sb.append(sb2.toString());
        String sb3 = sb.toString();
        b.k.a.f.o.b_2 alertDialogBuilder = new b.k.a.f.o.b_2(hiPeopleFragment.requireContext(), R.style.AlertDialogTheme);
        alertDialogBuilder.g(R.string.dialog_chat_report_success_title);
        Spanned spanned = f.i.b.f_2.s(sb3, 0);
        alertDialogBuilder.a_4.f = spanned;
        alertDialogBuilder.d(R.string.block, new RemoveHiClickListener(hiPeopleFragment, str));
        alertDialogBuilder.e(R.string.close_text, DialogDismissListener.INSTANCE);
        alertDialogBuilder.b();
    }
}
