package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TypingTextConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public TypingTextConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        CharSequence it = (CharSequence) obj;
        KProperty<Object>[] properties = GroupsChatFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(t, "this$0");
        // Every change is forwarded as a String, including the empty text left after the input is
        // cleared.
        t.getViewModel().inputs.onTextChanged(it.toString());
    }
}
