/*
 * Maps a Me to a Boolean that says whether any of its upgrades has the BOOST upgrade type's label
 * as its name, for use as an RxJava map step. The loop ends at the first match.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import java.util.Iterator;

import io.reactivex.functions.Function;

public final class BoostUpgradeFilter implements Function {

    public static final BoostUpgradeFilter INSTANCE = new BoostUpgradeFilter();

    @Override
    public final Object apply(Object t) {
        Me it = (Me) t;
        Objects.requireNonNull(it, "it");
        Iterator<Upgrade> iterator = it.getUpgrades().iterator();
        Upgrade boostUpgrade;
        while (true) {
            if (iterator.hasNext()) {
                boostUpgrade = iterator.next();
                // Intrinsics.areEqual handles nulls, so an upgrade with a null name fails the
                // match and does not throw.
                if (Intrinsics.areEqual(boostUpgrade.getName(), UpgradeType.BOOST.getLabel())) {
                    break;
                }
            } else {
                boostUpgrade = null;
                break;
            }
        }
        // boostUpgrade is null only when the iterator ran out, so an empty upgrades list gives
        // false.
        return boostUpgrade != null;
    }
}
