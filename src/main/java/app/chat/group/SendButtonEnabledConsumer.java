/*
 * Rx consumer that decides whether the send button can be pressed, using a Pair of the latest
 * text-change event on the input and a Boolean flag.
 */
package app.chat.group;

import android.widget.ImageView;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import java.util.Objects;

public final class SendButtonEnabledConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public SendButtonEnabledConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(t, "this$0");
        ImageView imageView = t.getBinding().inputBinding.sendButton;
        CharSequence text = ((TextViewTextChangeEvent) pair.getFirst()).text();
        Intrinsics.checkNotNullExpressionValue(text, "pair.first.text()");
        // Enabled only when the text is non-empty and the flag is true: "hi" with true enables,
        // while "hi" with false or "" with true disables. Whitespace counts as text, so " " with
        // true enables.
        boolean enabled = false;
        if (text.length() > 0) {
            Object second = pair.getSecond();
            Intrinsics.checkNotNullExpressionValue(second, "pair.second");
            if (((Boolean) second).booleanValue()) {
                enabled = true;
            }
        }
        imageView.setEnabled(enabled);
    }
}
