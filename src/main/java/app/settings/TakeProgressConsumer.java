/*
 * Rx Consumer of a Boolean progress flag for a BlockedPeopleFragment. It logs each value under the
 * fragment's simple name, then either shows the fragment's progress dialog in the parent fragment
 * manager or dismisses it.
 */
package app.settings;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Drives the fragment's progress dialog from the progress flag of the list fetch: true shows it,
 * false closes that same instance.
 */
public final class TakeProgressConsumer implements Consumer {
    public final BlockedPeopleFragment owner;

    public TakeProgressConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.owner = blockedPeopleFragment;
    }

    @Override
    public final void accept(Object o) {
        // Unboxing throws NullPointerException if a null Boolean is emitted.
        boolean inProgress = (Boolean) o;
        Log.d(owner.getSimpleName(), "takeProgress() -> inProgress = " + inProgress);
        if (inProgress) {
            // Shown under a fixed tag in the parent fragment manager.
            owner.getProgressDialog().show(owner.getParentFragmentManager(), "fetchRemovedPeopleProgressIndicator");
        } else {
            owner.getProgressDialog().dismiss();
        }
    }
}
