/*
 * Unboxes each emitted extra-people upgrade flag and passes it to the nearby fragment's
 * takeHasExtraPeopleUpgrade; a null emission throws a NullPointerException while unboxing.
 */
package app.home.nearby;

import io.reactivex.functions.Consumer;

public final class UpgradeStateConsumer implements Consumer {
    public final NearbyPeopleFragment fragment;

    public UpgradeStateConsumer(NearbyPeopleFragment nearbyPeopleFragment) {
        this.fragment = nearbyPeopleFragment;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment nearbyPeopleFragment = this.fragment;
        boolean hasUpgrade = (Boolean) obj;
        nearbyPeopleFragment.takeHasExtraPeopleUpgrade(hasUpgrade);
    }
}
