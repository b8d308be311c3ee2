/*
 * Shows a received hi people list: the adapter gets the items, the list view becomes visible and
 * the buttons layout is removed from the layout.
 */
package app.home.nearby;

import android.util.Log;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class HiPeopleListConsumer implements Consumer {
    public final HiPeopleFragment fragment;

    public HiPeopleListConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        List list = (List) obj;
        Log.d(hiPeopleFragment.simpleName, "takeHiPeopleList() -> peopleList = " + list);
        HiPeopleAdapter hiPeopleAdapter = hiPeopleFragment.adapter;
        if (hiPeopleAdapter != null) {
            hiPeopleAdapter.updateItems(list);
            // 0 is View.VISIBLE and 8 is View.GONE.
            hiPeopleFragment.getBinding().listView.setVisibility(0);
            hiPeopleFragment.getBinding().buttonsLayout.setVisibility(8);
            return;
        }
        // Reached only when the adapter has not been assigned yet; it throws, so in that case the
        // consumer never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
