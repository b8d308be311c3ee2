/*
 * Runnable that smooth-scrolls the chat message list to the position of its last item, as counted
 * by the fragment's GroupChatAdapter.
 */
package app.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class ScrollToBottomRunnable implements Runnable {
    public final GroupsChatFragment fragment;

    public ScrollToBottomRunnable(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GroupsChatFragment t = this.fragment;
        Intrinsics.checkNotNullParameter(t, "this$0");
        RecyclerView recyclerView = t.getBinding().messageList;
        GroupChatAdapter groupChatAdapter = t.adapter;
        // With no adapter the target is 1 - 1 = 0, with 10 items it is 9, and an adapter with 0
        // items gives -1.
        recyclerView.smoothScrollToPosition((groupChatAdapter == null ? 1 : groupChatAdapter.getItemCount()) - 1);
    }
}
