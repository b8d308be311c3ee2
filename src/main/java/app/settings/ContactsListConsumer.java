/*
 * Rebuilds the blocked-people grid each time a new list is emitted. It sets a three-column
 * GridLayoutManager with a custom span lookup and toggles the empty-state text. It then creates a
 * fresh BlockedPeopleAdapter, wired to a removal click handler, and installs it on the list.
 */
package app.settings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsListConsumer implements Consumer {
    public final BlockedPeopleFragment owner;

    @Override
    public final void accept(Object o) {
        BlockedPeopleFragment this$0 = this.owner;
        List it = (List)o;
        BlockedPeopleFragment.Companion companion = BlockedPeopleFragment.Companion;
        RecyclerView recyclerView = this$0.getBinding12().blockedPeopleList;
        // Fixed size tells RecyclerView that adapter content changes do not alter the list's own
        // dimensions.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this$0.getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new BlockedPeopleSpanSizeLookup(recyclerView));
        recyclerView.setLayoutManager(gridLayoutManager);
        // 0 is View.VISIBLE and 8 is View.GONE, so the no-data text shows only for an empty list.
        this$0.getBinding().tvNoData.setVisibility(it.isEmpty() != false ? 0 : 8);
        this$0.setAdapter(new BlockedPeopleAdapter(it, new RemovedPeopleClickHandler(this$0)));
        RecyclerView recyclerView2 = this$0.getBinding12().blockedPeopleList;
        BlockedPeopleAdapter contactAdapter = this$0.getAdapter();
        // The adapter was stored just above. The else branch throws
        // UninitializedPropertyAccessException if the getter returns null.
        if (contactAdapter != null) {
            recyclerView2.setAdapter(contactAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
            throw null;
        }
    }

    public ContactsListConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.owner = blockedPeopleFragment;
    }
}
