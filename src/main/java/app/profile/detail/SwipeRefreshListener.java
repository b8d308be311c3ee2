/*
 * Pull-to-refresh listener that asks the fragment's view-model inputs to load the user again.
 */
package app.profile.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.util.Objects;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserProfileDetailFragment owner;

    @Override
    public final void onRefresh() {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Objects.requireNonNull(userProfileDetailFragment, "this$0");
        // The spinner is not stopped here; ProgressFetchUserObserver sets refreshing from its own
        // Boolean stream.
        userProfileDetailFragment.getViewModel().getInputs().loadUser();
    }

    public SwipeRefreshListener(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
