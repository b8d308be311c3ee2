/*
 * Checks the cached profile for a boost upgrade each time it runs and, if one exists, hides the
 * progress bar and switches to the success view with the remaining boost time; the emitted value
 * itself is ignored.
 */
package app.boost;

import java.util.Objects;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class BoostUpgradeCheckConsumer implements Consumer {
    public final BoostFragment fragment;

    public BoostUpgradeCheckConsumer(BoostFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void accept(Object obj) {
        BoostFragment boostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(boostFragment, "this$0");
        Me me = boostFragment.getPreferences().getMe();
        // Stays null when there is no profile, no upgrade list or no upgrade named with the boost
        // label, and in that case nothing on screen changes.
        Object obj2 = null;
        if (me != null) {
            List<Upgrade> upgrades = me.getUpgrades();
            if (upgrades != null) {
                Iterator<Upgrade> it = upgrades.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // The loop stops at the first match, so duplicate boost entries make no
                    // difference.
                    if (Intrinsics.areEqual(((Upgrade) next).getName(), UpgradeType.BOOST.getLabel())) {
                        obj2 = next;
                        break;
                    }
                }
                obj2 = (Upgrade) obj2;
            }
        }
        if (obj2 != null) {
            boostFragment.getBinding().progress.setVisibility(8);
            boostFragment.showBoostSuccess(boostFragment.getRemainingTime());
        }
    }
}
