/*
 * Global layout listener that runs on every layout pass of the chat screen. On the first pass with
 * items it jumps to the last message once. It then compares the visible window frame with the
 * screen height to tell whether the keyboard is open. The fragment's isChatReady flag makes each
 * branch act only on a change: focus is cleared once when the frame returns to the bottom, and the
 * list smooth-scrolls once when the frame shrinks.
 */
package app.chat.group;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GroupsChatFragment fragment;

    @Override
    public final void onGlobalLayout() {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        GroupChatAdapter groupChatAdapter = groupsChatFragment.adapter;
        // Until an adapter is set, nothing runs, including the first-load scroll, so isFirstLoad
        // stays true until there are items.
        if (groupChatAdapter != null) {
            if (groupsChatFragment.isFirstLoad && groupChatAdapter.getItemCount() > 0) {
                // Position itemCount - 1 is the last item. For example, 20 messages scroll to
                // index 19.
                groupsChatFragment.getBinding().messageList.scrollToPosition(groupsChatFragment.adapter.getItemCount() - 1);
                groupsChatFragment.isFirstLoad = false;
            }
            Rect rect = new Rect();
            groupsChatFragment.getBinding().messageList.getWindowVisibleDisplayFrame(rect);
            int screenHeight = groupsChatFragment.getResources().getDisplayMetrics().heightPixels;
            Math.abs(groupsChatFragment.getBinding().getRoot().getHeight() - rect.bottom);
            // the keyboard is open while the visible frame ends above the screen bottom
            if (rect.bottom >= screenHeight) {
                // Clearing focus only when isChatReady was true keeps repeated layout passes with
                // the keyboard closed from clearing focus again.
                if (groupsChatFragment.isChatReady) {
                    groupsChatFragment.isChatReady = false;
                    groupsChatFragment.getBinding().inputBinding.editText.clearFocus();
                    return;
                }
                return;
            } else if (!groupsChatFragment.isChatReady) {
                groupsChatFragment.isChatReady = true;
                groupsChatFragment.getBinding().messageList.smoothScrollToPosition(groupsChatFragment.adapter == null ? -1 : groupsChatFragment.adapter.getItemCount());
            }
        }
    }

    public KeyboardLayoutListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
