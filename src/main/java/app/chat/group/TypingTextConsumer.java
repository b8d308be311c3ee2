/*
 * Rx consumer that passes each emitted CharSequence from the chat input as a String to the view
 * model's searchGiphy input. No filtering happens here, so every emission, including an empty one,
 * calls searchGiphy.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class TypingTextConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public TypingTextConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        CharSequence it = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(t, "this$0");
        t.getViewModel().getInputs().searchGiphy(it.toString());
    }
}
