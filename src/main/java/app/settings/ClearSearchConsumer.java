/*
 * Resets the help center's search state when triggered. It clears the search box text and empties
 * the search results adapter. The top-FAQ section is shown only if that adapter already holds
 * items.
 */
package app.settings;

import java.util.Objects;
import android.widget.EditText;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class ClearSearchConsumer implements Consumer {
    public final HelpCenterFragment owner;

    @Override
    public final void accept(Object o) {
        HelpCenterFragment this$0 = this.owner;
        HelpCenterFragment.Companion companion = HelpCenterFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        // The search_src_text id locates the inner text field of svInput, so clearing it empties
        // the visible query.
        EditText searchText = (EditText) this$0.getBinding().svInput.findViewById(R.id.search_src_text);
        searchText.setText("");
        this$0.getSearchFaqsAdapter().updateLocations(CollectionsKt.emptyList());
        this$0.showTopFaqs(this$0.getTopFaqsAdapter().getItemCount() > 0);
    }

    public ClearSearchConsumer(HelpCenterFragment helpCenterFragment) {
        this.owner = helpCenterFragment;
    }
}
