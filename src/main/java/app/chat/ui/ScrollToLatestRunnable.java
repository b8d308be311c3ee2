/*
 * Smoothly scrolls the chat list to its last adapter position. It does so only while the fragment
 * is not detached, has a view, is not being removed and is visible, so a run that arrives late
 * does nothing.
 */
package app.chat.ui;

import kotlin.UninitializedPropertyAccessException;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToLatestRunnable implements Runnable {
    public final ChatFragment fragment;

    public ScrollToLatestRunnable(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void run() {
        ChatFragment chatFragment = this.fragment;
        if (!chatFragment.isDetached() && chatFragment.getView() != null && !chatFragment.isRemoving() && chatFragment.isVisible()) {
            ChatFragment.Companion companion = ChatFragment.Companion;
            RecyclerView recyclerView = chatFragment.getBinding().listChats;
            ChatListAdapter<?> chatListAdapter = chatFragment.chatListAdapter;
            if (chatListAdapter != null) {
                // The count includes the extra row, so the last position is count minus one: 4
                // messages give a count of 5 and position 4.
                recyclerView.smoothScrollToPosition(chatListAdapter.getItemCount() - 1);
            } else {
                throw new UninitializedPropertyAccessException("lateinit property chatListAdapter has not been initialized");
            }
        }
    }
}
