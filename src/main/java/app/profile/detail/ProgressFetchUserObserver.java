package app.profile.detail;

import android.util.Log;

public final class ProgressFetchUserObserver implements j.a.b0.e_2 {
    public final UserProfileDetailFragment owner;

    @Override
    public final void d(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        // The value must be a Boolean or the cast throws. It drives the refresh spinner directly:
        // true shows it and false hides it.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.d(userProfileDetailFragment.simpleName, m.r.c.k_2.j("takeProgressFetchUser() -> inProgress = ", Boolean.valueOf(booleanValue)));
        userProfileDetailFragment.getBinding7().swipeRefreshLayout.setRefreshing(booleanValue);
    }

    public ProgressFetchUserObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
