/*
 * RxJava consumer of a Boolean progress stream for fetching the user. It logs each value and shows
 * or hides the swipe refresh spinner to match.
 */
package app.profile.detail;

import android.util.Log;
import io.reactivex.functions.Consumer;

public final class ProgressFetchUserObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        // A null item throws NullPointerException when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.d(userProfileDetailFragment.getSimpleName(), "takeProgressFetchUser() -> inProgress = " + Boolean.valueOf(booleanValue));
        // true starts the spinner and false stops it, including a spinner started by a user swipe.
        userProfileDetailFragment.getBinding().refreshLayout.setRefreshing(booleanValue);
    }

    public ProgressFetchUserObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
