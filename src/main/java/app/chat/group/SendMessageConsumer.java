/*
 * Rx consumer that sends the text typed in the group chat input to the open group; the emitted
 * value itself is not read. When the voiceBinding root is visible, its tag pair goes out as the
 * two extra send values and the view is hidden.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Groups;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class SendMessageConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public SendMessageConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        Intrinsics.checkNotNullParameter(t, "this$0");
        Groups groups = t.groupDetails;
        // With no groupDetails nothing is sent and the typed text stays in the box.
        if (groups != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            if (t.getBinding().voiceBinding.root.getVisibility() == 0) {
                t.getBinding().voiceBinding.root.setVisibility(8);
                // The reply box carries the quoted message as its tag.
                Pair pair = (Pair) t.getBinding().voiceBinding.root.getTag();
                // A visible box with no tag sends null for both extra values, the same as a plain
                // message.
                t.getViewModel().getInputs().sendChatText(groups.getId(), String.valueOf(t.getBinding().inputBinding.editText.getText()),
                        pair == null ? null : (String) pair.getFirst(), pair == null ? null : (String) pair.getSecond());
            } else {
                t.getViewModel().getInputs().sendChatText(groups.getId(), String.valueOf(t.getBinding().inputBinding.editText.getText()), null, null);
            }
            // The input is cleared only after sendChatText has read its text.
            t.getBinding().inputBinding.editText.setText("");
        }
    }
}
