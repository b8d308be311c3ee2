/*
 * Logs a failed unblock attempt and shows a generic retry toast. Duration 1 is Toast.LENGTH_LONG,
 * unlike the short toasts of the other settings error handlers. requireContext throws if the
 * fragment is detached.
 */
package app.settings;

import android.util.Log;
import android.widget.Toast;

import com.tordatix.helium.R;

import io.reactivex.functions.Consumer;

public final class UnblockPeopleErrorConsumer implements Consumer {
    public final BlockedPeopleFragment owner;

    @Override
    public final void accept(Object o) {
        BlockedPeopleFragment this$0 = this.owner;
        Throwable throwable = (Throwable)o;
        BlockedPeopleFragment.Companion companion = BlockedPeopleFragment.Companion;
                Log.e(this$0.simpleName, "takeErrorUnblockPeople()", throwable);
        Toast.makeText(this$0.requireContext(), R.string.something_went_wrong_please_try_again, 1).show();
    }

    public UnblockPeopleErrorConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.owner = blockedPeopleFragment;
    }
}
