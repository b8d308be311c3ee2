package app.home.nearby;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HiPeopleRefreshListener implements SwipeRefreshLayout.h_2 {
    public final HiPeopleFragment fragment;

    public HiPeopleRefreshListener(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void a() {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        m.u.f_2<Object>[] propertyDelegates = HiPeopleFragment.propertyDelegates;
        m.r.c.k_2.e(hiPeopleFragment, "this$0");
        // A pull-to-refresh sends false to the view model input. What false selects is decided
        // there.
        hiPeopleFragment.getViewModel().inputs.c(false);
    }
}
