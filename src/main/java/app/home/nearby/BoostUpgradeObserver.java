package app.home.nearby;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rx consumer that logs each boost-upgrade flag and shows the boost upgrade view when the flag is
 * true, hiding it otherwise.
 */
public final class BoostUpgradeObserver implements Consumer<Boolean> {

    public final NearbyPeopleFragment fragment;

    public BoostUpgradeObserver(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean hasBoostUpgrade) {
        Log.d(fragment.simpleName, Intrinsics.stringPlus("takeBoostUpgrade() -> hasBoostUpgrade = ", hasBoostUpgrade));
        // 0 and 8 are View.VISIBLE and View.GONE; a null flag throws when it is unboxed.
        fragment.getBinding().boostUpgrade.setVisibility(hasBoostUpgrade ? 0 : 8);
    }
}
