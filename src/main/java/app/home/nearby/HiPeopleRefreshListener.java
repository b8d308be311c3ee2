/*
 * Turns each swipe-to-refresh gesture on the hi people screen into a fetchPeopleHi(false) call on
 * its view model's inputs; the gesture itself carries no data.
 */
package app.home.nearby;

import java.util.Objects;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HiPeopleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HiPeopleFragment fragment;

    public HiPeopleRefreshListener(HiPeopleFragment hiPeopleFragment) {
        this.fragment = hiPeopleFragment;
    }

    @Override
    public final void onRefresh() {
        HiPeopleFragment hiPeopleFragment = this.fragment;
        Objects.requireNonNull(hiPeopleFragment, "this$0");
        hiPeopleFragment.getViewModel().getInputs().fetchPeopleHi(false);
    }
}
