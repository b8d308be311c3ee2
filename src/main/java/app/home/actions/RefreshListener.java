/*
 * Forwards a swipe-to-refresh gesture to the view model's refreshMe input. This listener never
 * stops the spinner; ProgressRefreshConsumer sets it from the progress stream.
 */
package app.home.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyAccountFragment owner;

    @Override
    public final void onRefresh() {
        owner.getViewModel().getInputs().refreshMe();
    }

    public RefreshListener(MyAccountFragment owner) {
        this.owner = owner;
    }
}
