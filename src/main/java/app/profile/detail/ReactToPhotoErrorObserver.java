/*
 * RxJava consumer for failures when reacting to a user photo. It logs the Throwable with the
 * fragment's simple name and also prints the stack trace, but shows no message to the user.
 */
package app.profile.detail;

import android.util.Log;

import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;

public final class ReactToPhotoErrorObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.e(userProfileDetailFragment.getSimpleName(), "takeErrorReactToUserPhoto()", th);
        th.printStackTrace();
    }

    public ReactToPhotoErrorObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
