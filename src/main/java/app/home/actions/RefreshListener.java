package app.home.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment owner;

    @Override
    public final void onRefresh() {
        // Only starts the reload. ProgressRefreshConsumer sets srlRefresh's refreshing state.
        owner.getViewModel().path.refreshHomeData();
    }

    public RefreshListener(HomeFragment owner) {
        this.owner = owner;
    }
}
