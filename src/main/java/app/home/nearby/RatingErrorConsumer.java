package app.home.nearby;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import j.a.b0.e_2;

public final class RatingErrorConsumer implements e_2 {
    public final NearbyPeopleFragment fragment;

    public RatingErrorConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void d(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        Throwable error = (Throwable) obj;
        m.u.f_2<Object>[] properties = NearbyPeopleFragment.properties;
        Log.e(nearbyPeopleFragment.simpleName, "takeErrorUpdateUserRating()", error);
        Context requireContext = nearbyPeopleFragment.requireContext();
        String message = error.getMessage();
        // A null message falls back to the generic localized text, so the toast still has
        // something to show.
        if (message == null) {
            message = nearbyPeopleFragment.getString(R.string.something_went_wrong_please_try_again);
            m.r.c.k_2.d(message, "getString(R.string.something_went_wrong_please_try_again)");
        }
        // Duration 1 is the long toast.
        Toast.makeText(requireContext, message, 1).show();
    }
}
