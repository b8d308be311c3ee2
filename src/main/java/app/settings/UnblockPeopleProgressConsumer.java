/*
 * Mirrors the unblock operation's progress in a dialog. True shows the fragment's progress dialog
 * through the parent fragment manager under a fixed tag, and false dismisses it. The emitted
 * Boolean is unboxed, so a null emission throws NullPointerException.
 */
package app.settings;

import android.util.Log;

import app.ui.backkey.ProgressDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class UnblockPeopleProgressConsumer implements Consumer {
    public final BlockedPeopleFragment owner;

    @Override
    public final void accept(Object o) {
        BlockedPeopleFragment this$0 = this.owner;
        boolean inProgress = (Boolean)o;
        BlockedPeopleFragment.Companion companion = BlockedPeopleFragment.Companion;
                Log.d(this$0.getSimpleName(), "takeProgressUnblockPeople() -> inProgress = " + inProgress);
        if (inProgress) {
            this$0.getProgressDialog().show(this$0.getParentFragmentManager(), "unblockPeopleProgressIndicator");
        } else if (!inProgress) {
            this$0.getProgressDialog().dismiss();
        }
    }

    public UnblockPeopleProgressConsumer(BlockedPeopleFragment blockedPeopleFragment) {
        this.owner = blockedPeopleFragment;
    }
}
