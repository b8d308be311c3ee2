/*
 * RxJava consumer for failures when loading the user. It only logs the Throwable under the
 * fragment's simple name and, unlike the fetch error path, shows nothing to the user.
 */
package app.profile.detail;

import android.util.Log;

import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;

public final class LoadUserErrorObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.e(userProfileDetailFragment.getSimpleName(), "takeErrorLoadUser()", th);
    }

    public LoadUserErrorObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
