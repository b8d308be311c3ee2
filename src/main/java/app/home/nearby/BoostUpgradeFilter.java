package app.home.nearby;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import java.util.Iterator;

import j.a.b0.Function;
import m.r.c.Intrinsics;

/**
 * True when any upgrade's name equals the BOOST label; an empty upgrades list gives false.
 */
public final class BoostUpgradeFilter implements Function {

    public static final BoostUpgradeFilter INSTANCE = new BoostUpgradeFilter();

    @Override
    public final Object apply(Object t) {
        Me it = (Me) t;
        Intrinsics.e(it, "it");
        Iterator<Upgrade> iterator = it.getUpgrades().iterator();
        Upgrade boostUpgrade;
        // Stops at the first match, so duplicate BOOST entries don't change the result.
        while (true) {
            if (iterator.hasNext()) {
                boostUpgrade = iterator.next();
                if (Intrinsics.areEqual(boostUpgrade.getName(), UpgradeType.BOOST.getLabel())) {
                    break;
                }
            } else {
                boostUpgrade = null;
                break;
            }
        }
        return boostUpgrade != null;
    }
}
