package app.home.nearby;

import android.util.Log;

import java.util.List;

import j.a.b0.e_2;

public final class HiPeopleListConsumer implements e_2 {
    public final HiPeopleFragment fragment;

    public HiPeopleListConsumer(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        List list = (List) obj;
        m.u.f_2<Object>[] propertyDelegates = HiPeopleFragment.propertyDelegates;
        Log.d(hiPeopleFragment.simpleName, "takeHiPeopleList() -> peopleList = " + list);
        HiPeopleAdapter hiPeopleAdapter = hiPeopleFragment.adapter;
        // The list is shown and the spinner hidden only after the adapter has taken the items.
        if (hiPeopleAdapter != null) {
            hiPeopleAdapter.updateItems(list);
            hiPeopleFragment.getBinding().recyclerView.setVisibility(0);
            hiPeopleFragment.getBinding().progressBar.setVisibility(8);
            return;
        }
        // Reaching this point without an adapter always ends in an exception, so the list is never
        // silently dropped.
        m.r.c.k_2.l("adapter");
        throw null;
    }
}
