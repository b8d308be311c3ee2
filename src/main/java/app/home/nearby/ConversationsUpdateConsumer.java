/*
 * Applies a new conversation list from an Rx stream to the home screen's conversation adapter,
 * then scrolls the list back to its first item.
 */
package app.home.nearby;

import java.util.Objects;

import android.util.Log;

import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ConversationsUpdateConsumer implements Consumer {
    public final HomeNavFragment fragment;

    public ConversationsUpdateConsumer(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void accept(Object obj) {
        HomeNavFragment homeNavFragment = this.fragment;
        List list = (List) obj;
        Log.d(homeNavFragment.getSimpleName(), "takePeopleConversations() -> conversations = " + list);
        ConversationAdapter conversationAdapter = homeNavFragment.conversationAdapter;
        // The adapter field may still be null before the view sets it up; in that case the update
        // is skipped and not stored anywhere.
        if (conversationAdapter != null) {
            Objects.requireNonNull(list, "update");
            conversationAdapter.columnCount = conversationAdapter.columnCount + 1;
            conversationAdapter.conversations = list;
            // notifyDataSetChanged rebinds every row, because no per-item difference is computed.
            conversationAdapter.notifyDataSetChanged();
            homeNavFragment.getBinding().rvConversations.smoothScrollToPosition(0);
        }
    }
}
