package app.profile.detail;

import android.util.Log;

import app.core.viewmodel.BaseFragment;

public final class LoadUserErrorObserver implements j.a.b0.e_2 {
    public final UserProfileDetailFragment owner;

    @Override
    public final void d(Object obj) {
        BaseFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        // Load errors are only logged. Unlike fetch errors, no toast is shown, so the user sees no
        // change.
        Log.e(userProfileDetailFragment.simpleName, "takeErrorLoadUser()", th);
    }

    public LoadUserErrorObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
