/*
 * Rx consumer that applies each emitted list of group chat messages to the fragment's
 * RecyclerView. The first list creates the GroupChatAdapter and attaches it, and later lists are
 * diffed against the adapter's current messages so only changed rows update. Whether the
 * fragment's adapter field is null decides which path runs.
 */
package app.chat.group;

import android.util.Log;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;
import com.tordatix.helium.datamodel.ChatMessageGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class MessagesListConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public MessagesListConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        List list = (List) obj;
        Log.d(t.getSimpleName(), Intrinsics.stringPlus("takeMessages() -> messages = ", list));
        // updateBG gets every list, including the first, before the adapter is touched.
        t.updateBG(list);
        GroupChatAdapter adapter = t.adapter;
        if (adapter == null) {
            // The adapter receives a new mutable list, so later clear and addAll on
            // adapter.messages do not alter the emitted list.
            t.adapter = new GroupChatAdapter(CollectionsKt.toMutableList((Collection<ChatMessageGroup>) list), t);
            t.getBinding().messageList.setAdapter(t.adapter);
            return;
        }
        Intrinsics.checkNotNullParameter(list, "newMessages");
        Log.d("GroupChat", Intrinsics.stringPlus("adding messages: ", Integer.valueOf(list.size())));
        // The diff runs while adapter.messages still holds the previous list; only after it is
        // computed is the list swapped and the result dispatched to the adapter.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(adapter.new MessageDiffCallback(list));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
        adapter.messages.clear();
        adapter.messages.addAll(list);
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        // Covers a RecyclerView with no adapter while the fragment already holds one; the existing
        // adapter is reattached rather than rebuilt.
        if (t.getBinding().messageList.getAdapter() == null) {
            t.getBinding().messageList.setAdapter(t.adapter);
        }
    }
}
