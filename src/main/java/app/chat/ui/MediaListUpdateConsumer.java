/*
 * Replaces the GIF adapter's contents with each list received from an Rx stream and then redraws
 * the whole list.
 */
package app.chat.ui;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class MediaListUpdateConsumer implements Consumer {
    public final ChatFragment fragment;

    public MediaListUpdateConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ChatFragment chatFragment = this.fragment;
        List list = (List) obj;
        ChatFragment.Companion companion = ChatFragment.Companion;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        GiphyAdapter giphyAdapter = chatFragment.getGiphyAdapter();
        Objects.requireNonNull(giphyAdapter);
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing before addAll makes each emission a full replacement rather than an append, and
        // an empty list leaves the adapter empty. notifyDataSetChanged is needed because the list
        // is changed in place without telling the adapter which rows moved.
        giphyAdapter.getDataList().clear();
        giphyAdapter.getDataList().addAll(list);
        giphyAdapter.notifyDataSetChanged();
    }
}
