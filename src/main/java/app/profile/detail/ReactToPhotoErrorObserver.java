package app.profile.detail;

import android.util.Log;

import app.core.viewmodel.BaseFragment;

public final class ReactToPhotoErrorObserver implements j.a.b0.e_2 {
    public final UserProfileDetailFragment owner;

    @Override
    public final void d(Object obj) {
        BaseFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        // Written twice, once through Log.e with the tag and once to standard error. No message
        // reaches the user.
        Log.e(userProfileDetailFragment.simpleName, "takeErrorReactToUserPhoto()", th);
        th.printStackTrace();
    }

    public ReactToPhotoErrorObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
