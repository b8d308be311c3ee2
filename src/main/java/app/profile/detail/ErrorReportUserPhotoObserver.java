/*
 * RxJava consumer for failures when reporting a user photo. It logs the Throwable under the
 * fragment's simple name and shows a long toast asking the user to try again.
 */
package app.profile.detail;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;
import io.reactivex.functions.Consumer;

public final class ErrorReportUserPhotoObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.e(userProfileDetailFragment.getSimpleName(), "takeErrorReportUserPhoto()", th);
        // requireContext throws if the fragment is no longer attached when the error arrives.
        Toast.makeText(userProfileDetailFragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_LONG).show();
    }

    public ErrorReportUserPhotoObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
