/*
 * Logs each emitted Throwable under the blocked people fragment's tag with its stack trace, then
 * shows a toast with a generic try-again message; the error text itself is not shown to the user.
 */
package app.settings;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer implements Consumer {
    public final BlockedPeopleFragment fragment;

    public ErrorToastConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.fragment = blockedPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Log.e(fragment.logTag, "takeError()", error);
        Toast.makeText(fragment.requireContext(), R.string.something_went_wrong_please_try_again, 1).show();
    }
}
