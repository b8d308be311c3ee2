/*
 * RxJava consumer for failures when fetching the user. It logs the Throwable with the fragment's
 * simple name as its tag and shows a short toast asking the user to try again.
 */
package app.profile.detail;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class FetchUserErrorObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.e(userProfileDetailFragment.getSimpleName(), "takeErrorFetchUser()", th);
        // Uses LENGTH_SHORT, while the photo report error shows the same text with LENGTH_LONG.
        Toast.makeText(userProfileDetailFragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_SHORT).show();
    }

    public FetchUserErrorObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
