package app.profile.detail;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

public final class ErrorReportUserPhotoObserver implements j.a.b0.e_2 {
    public final UserProfileDetailFragment owner;

    @Override
    public final void d(Object obj) {
        UserProfileDetailFragment userProfileDetailFragment = owner;
        Throwable th = (Throwable) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Log.e(userProfileDetailFragment.simpleName, "takeErrorReportUserPhoto()", th);
        // Shows a long toast. requireContext() throws IllegalStateException if the fragment is
        // detached by the time the error arrives.
        Toast.makeText(userProfileDetailFragment.requireContext(), R.string.something_went_wrong_please_try_again, Toast.LENGTH_LONG).show();
    }

    public ErrorReportUserPhotoObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
