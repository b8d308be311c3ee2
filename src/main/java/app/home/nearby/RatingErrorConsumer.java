/*
 * Reports a failed rating update: it logs the Throwable and shows a long toast with the error's
 * own message.
 */
package app.home.nearby;

import java.util.Objects;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class RatingErrorConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public RatingErrorConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        Throwable error = (Throwable) obj;
        Log.e(nearbyPeopleFragment.simpleName, "takeErrorUpdateUserRating()", error);
        Context requireContext = nearbyPeopleFragment.requireContext();
        String message = error.getMessage();
        // An exception without a message falls back to the generic retry string, so the toast
        // never shows null; an error with the message "timeout" shows "timeout" unchanged.
        if (message == null) {
            message = nearbyPeopleFragment.getString(R.string.something_went_wrong_please_try_again);
            Objects.requireNonNull(message, "getString(R.string.something_went_wrong_please_try_again)");
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(requireContext, message, 1).show();
    }
}
