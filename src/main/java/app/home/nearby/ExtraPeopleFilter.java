/*
 * Maps a Me to a Boolean that says whether any of its upgrades has the EXTRA_PEOPLE upgrade type's
 * label as its name, for use as an RxJava map step. The loop stops at the first match.
 */
package app.home.nearby;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import java.util.Iterator;

import io.reactivex.functions.Function;

public final class ExtraPeopleFilter implements Function {

    public static final ExtraPeopleFilter INSTANCE = new ExtraPeopleFilter();

    @Override
    public final Object apply(Object t) {
        Me it = (Me) t;
        Objects.requireNonNull(it, "it");
        Iterator<Upgrade> iterator = it.getUpgrades().iterator();
        Upgrade extraPeopleUpgrade;
        while (true) {
            // Running out of upgrades, including an empty list, leaves the result null, which
            // becomes false.
            if (!iterator.hasNext()) {
                extraPeopleUpgrade = null;
                break;
            }
            extraPeopleUpgrade = iterator.next();
            // A null-aware comparison, so an upgrade with a null name does not match and does not
            // throw.
            if (Intrinsics.areEqual(extraPeopleUpgrade.getName(), UpgradeType.EXTRA_PEOPLE.getLabel())) {
                break;
            }
        }
        return extraPeopleUpgrade != null;
    }
}
