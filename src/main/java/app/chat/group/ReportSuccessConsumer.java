package app.chat.group;

import android.text.Spanned;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.reflect.KProperty;

/**
 * Reacts to the result of a report request. Only a true result shows the confirmation dialog;
 * false does nothing.
 */
public final class ReportSuccessConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public ReportSuccessConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        // The emitted value must be a Boolean. A null or any other type throws here.
        boolean success = ((Boolean) obj).booleanValue();
        KProperty<Object>[] properties = GroupsChatFragment.bindingProperties;
        Objects.requireNonNull(t);
        if (success) {
            b.k.a.f.o.b_2 builder = new b.k.a.f.o.b_2(t.requireContext(), R.style.AlertDialogTheme);
            builder.g(R.string.dialog_chat_report_success_title);
            Spanned fromHtml = f.i.b.f_2.s(t.getString(R.string.report_feedback), 0);
            builder.a_4.f = fromHtml;
            builder.e(R.string.close_text, CloseDialogListener.instance);
            builder.a_4.k = false;
            builder.b();
        }
    }
}
