/*
 * Handles a failed random-person search. It logs the response, vibrates, and shows the popup in
 * its not-found form, but only while the host activity exists and is neither finishing nor
 * destroyed.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.util.Log;

import app.ui.popup.HeliumPopDialogFragment;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class UnableToFindObserver implements Consumer {

    public final NearbyPeopleFragment owner;

    public UnableToFindObserver(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment owner = this.owner;
        NearbyPeopleViewModel.HeliumPopNotFoundResponse response = (NearbyPeopleViewModel.HeliumPopNotFoundResponse) obj;
        Log.d(owner.simpleName, Intrinsics.stringPlus("takeUnableToFindRandomPerson() -> response = ", response));
        owner.doVibrate2();
        Activity activity = owner.getActivity();
        boolean activityAlive = true;
        // A null activity counts as not alive, and so does one that is finishing.
        if (activity == null || activity.isFinishing()) {
            activityAlive = false;
        }
        if (activityAlive) {
            Activity activity2 = owner.getActivity();
            // The destroyed check is separate, so an activity that is already torn down is also
            // skipped.
            if (activity2 == null || activity2.isDestroyed()) {
                activityAlive = false;
            }
            if (activityAlive) {
                // show can still throw IllegalStateException, for example once the fragment
                // manager has saved its state; that case is caught, and the result is no popup and
                // no crash.
                try {
                    HeliumPopDialogFragment fragment = new HeliumPopDialogFragment();
                    // Only the found flag is set, to false; no name is passed.
                    Pair[] pairs = {new Pair<>("extra-input-person-found", Boolean.FALSE)};
                    fragment.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                    String simpleName = HeliumPopDialogFragment.class.getSimpleName();
                    fragment.show(owner.getParentFragmentManager(), simpleName);
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }
}
