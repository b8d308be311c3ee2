/*
 * Finishes a travel request: it calls the repository's i(), reads the stored Me from the
 * PreferenceStore and, only when its travel flag is true, reports a result to the target fragment
 * and calls the fragment's j(false, false).
 */
package app.traveller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.prefs.store.PreferenceStore;

import com.tordatix.helium.datamodel.Me;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TravelCompleteConsumer implements Consumer {
    public final LocationSearchFragment fragment;

    public TravelCompleteConsumer(final LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final LocationSearchFragment this_ = fragment;
        final LocationSearchFragment.Companion companion = LocationSearchFragment.Companion;

        this_.getLocationRepository().i();
        final Me me = ((PreferenceStore) this_.injectedService.getValue()).getMe();
        // A missing Me, or a travel value that is false or null, leaves the fragment as it is.
        if (me == null ? false : Intrinsics.areEqual(me.getTravel(), true)) {
            final Fragment targetFragment = this_.getTargetFragment();
            if (targetFragment != null) {
                final int targetRequestCode = 51;
                final Intent intent = new Intent();
                // Sends request code 51 with result -1, the value of Activity.RESULT_OK, and an
                // empty Intent; skipped when no target fragment is set.
                targetFragment.onActivityResult(targetRequestCode, -1, intent);
            }
            this_.j(false, false);
        }
    }
}
