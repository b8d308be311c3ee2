/*
 * On each event, picks which travel dialog to show from the Me stored in preferences. With no
 * TRAVEL upgrade it shows an upsell; with the upgrade but travel off it shows a location search;
 * with travel already on it shows the traveller dialog. The emitted value is ignored.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import app.traveller.LocationSearchFragment;
import app.traveller.TravellerDialogFragment;
import app.traveller.TravellerDialogFragment2;
import io.reactivex.functions.Consumer;

public final class TravelUpgradeObserver implements Consumer {

    public final NearbyPeopleFragment owner;

    public TravelUpgradeObserver(NearbyPeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        NearbyPeopleFragment owner = this.owner;
        Objects.requireNonNull(owner, "this$0");
        Me me = owner.getPreferences().getMe();
        Object travelUpgrade = null;
        // A missing Me or a null upgrades list leaves travelUpgrade null, which counts as not
        // owning the upgrade.
        if (me != null) {
            Iterable upgrades = me.getUpgrades();
            if (upgrades != null) {
                for (Object next : upgrades) {
                    if (Intrinsics.areEqual(((Upgrade) next).getName(), UpgradeType.TRAVEL.getLabel())) {
                        travelUpgrade = next;
                        break;
                    }
                }
                travelUpgrade = (Upgrade) travelUpgrade;
            }
        }
        if (travelUpgrade == null) {
            TravellerDialogFragment2 travelUpsellPopup = new TravellerDialogFragment2();
            String simpleName = TravellerDialogFragment2.class.getSimpleName();
            travelUpsellPopup.show(owner.getChildFragmentManager(), simpleName);
            return;
        }
        // Me is read from preferences again; a null Me and a travel flag that is not true both
        // lead to the location search.
        Me latestMe = owner.getPreferences().getMe();
        if (!(latestMe == null ? false : Intrinsics.areEqual(latestMe.getTravel(), Boolean.TRUE))) {
            LocationSearchFragment fragment = new LocationSearchFragment();
            String simpleName2 = LocationSearchFragment.class.getSimpleName();
            fragment.show(owner.getChildFragmentManager(), simpleName2);
            return;
        }
        // Unlike the other two dialogs, this one uses the parent fragment manager and sets this
        // fragment as its target with request code 19.
        TravellerDialogFragment fragment2 = new TravellerDialogFragment();
        String simpleName3 = TravellerDialogFragment.class.getSimpleName();
        fragment2.show(owner.getParentFragmentManager(), simpleName3);
        fragment2.setTargetFragment(owner, 19);
    }
}
