/*
 * Decides whether the Plus popup shows its referral section. Each emitted user is scanned for an
 * upgrade named with the PLUS label, and the section is hidden when one is found.
 */
package app.plus.referral;

import java.util.Objects;
import android.view.View;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PlusUpgradeCheckConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public PlusUpgradeCheckConsumer(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void accept(Object obj) {
        Me me = (Me) obj;
        // Look for an active PLUS upgrade on the user
        Upgrade plusUpgrade = null;
        Iterator<Upgrade> iterator = me.getUpgrades().iterator();
        while (iterator.hasNext()) {
            Upgrade upgrade = iterator.next();
            // The match is by name only. The first match ends the scan, and an empty upgrade list
            // leaves the result null.
            if (Objects.equals(upgrade.getName(), UpgradeType.PLUS.getLabel())) {
                plusUpgrade = upgrade;
                break;
            }
        }
        // A user without PLUS sees the referral view; a user with it does not.
        dialog.getBinding().clReferral.setVisibility(plusUpgrade != null ? View.GONE : View.VISIBLE);
    }
}
