package app.profile.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserProfileDetailFragment owner;

    @Override
    public final void onRefresh() {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        m.r.c.k_2.e(userProfileDetailFragment, "this$0");
        // A pull only asks the view model to fetch again. The refreshing state is not reset here.
        userProfileDetailFragment.getViewModel().inputs.fetchUser();
    }

    public SwipeRefreshListener(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
