/*
 * Rx consumer that receives a fresh list of Giphy results, logs it under the fragment's simple
 * name and swaps it into the fragment's GiphyAdapter in place.
 */
package app.chat.group;

import android.util.Log;

import app.chat.ui.GiphyAdapter;

import com.tordatix.helium.chat.group.GroupsChatFragment;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
public final class GiphyListConsumer implements Consumer {
    public final GroupsChatFragment fragment;

    public GiphyListConsumer(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsChatFragment t = this.fragment;
        List list = (List) obj;
        Log.d(t.getSimpleName(), Intrinsics.stringPlus("takeGiphyList() -> giphyList = ", list));
        GiphyAdapter giphyAdapter = t.giphyAdapter;
        // Throws NullPointerException if the fragment has no GiphyAdapter yet, so lists must only
        // arrive after that adapter is set.
        Objects.requireNonNull(giphyAdapter);
        Intrinsics.checkNotNullParameter(list, "list");
        // Clear then addAll replaces the whole list rather than merging, and notifyDataSetChanged
        // redraws every item.
        giphyAdapter.getDataList().clear();
        giphyAdapter.getDataList().addAll(list);
        giphyAdapter.notifyDataSetChanged();
    }
}
