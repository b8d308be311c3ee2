/*
 * Submits each emitted list to the help center's chat adapter.
 */
package app.settings;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ChatListUpdateConsumer implements Consumer {
    public final HelpCenterFragment fragment;

    public ChatListUpdateConsumer(HelpCenterFragment helpCenterFragment) {
        this.fragment = helpCenterFragment;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        fragment.chatAdapter.submitList(list);
        // The flag is true only when the chat list is empty while the other adapter still holds
        // items; an empty chat list also triggers onChatListEmpty.
        fragment.updateEmptyView(list.isEmpty() && fragment.listAdapter.getItemCount() > 0);
        if (list.isEmpty()) {
            fragment.onChatListEmpty();
        }
    }
}
