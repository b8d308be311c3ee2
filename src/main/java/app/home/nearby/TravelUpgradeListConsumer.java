/*
 * Handles a pair made of the travel upgrade flag and the nearby people list by logging both and
 * scrolling the list back to the top.
 */
package app.home.nearby;

import android.util.Log;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class TravelUpgradeListConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public TravelUpgradeListConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        kotlin.Pair pair = (kotlin.Pair) obj;
        Objects.requireNonNull(nearbyPeopleFragment);
        // Both parts of the pair are only logged; the list's contents are not applied here, and a
        // null flag throws while unboxing.
        boolean hasTravelUpgrade = (Boolean) pair.getFirst();
        List list = (List) pair.getSecond();
        Log.d(nearbyPeopleFragment.simpleName, "takeHasTravelUpgradeNearbyPeopleList() -> hasTravelUpgrade = " + hasTravelUpgrade);
        Log.d(nearbyPeopleFragment.getSimpleName(), "takeHasTravelUpgradeNearbyPeopleList() -> fnList.size = " + Integer.valueOf(list.size()));
        nearbyPeopleFragment.scrollListToTop();
    }
}
