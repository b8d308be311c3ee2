/*
 * Runnable that sets the chat message list's padding: left and right get paddingStart, the bottom
 * gets 0, and the top depends on whether the binding root has a height yet.
 */
package app.chat.group;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class PaddingUpdateRunnable implements Runnable {
    public final GroupsChatFragment fragment;
    public final int paddingStart;
    public final int paddingTop;

    public PaddingUpdateRunnable(GroupsChatFragment fragment, int paddingStart, int paddingTop) {
        this.fragment = fragment;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GroupsChatFragment fragment = this.fragment;
        int start = this.paddingStart;
        int top = this.paddingTop;
        // The top padding below is the root height plus paddingStart once measured, else the
        // fallback paddingTop. For example, height 120 and start 16 give 136, while height 0 uses
        // paddingTop.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Push the list below the top bar once it has been measured.
        fragment.getBinding().messageList.setPadding(start, fragment.getBinding().root.getHeight() != 0 ? fragment.getBinding().root.getHeight() + start : top, start, 0);
    }
}
