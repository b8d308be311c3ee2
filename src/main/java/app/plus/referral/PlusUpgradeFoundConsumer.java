/*
 * Watches the stored user for an upgrade named with the PLUS label. Once one is present, it
 * switches the Plus popup to its upgraded panel and asks the view model to reload the user.
 * PurchaseVerifyConsumer subscribes it when restoreSubs is set.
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

public final class PlusUpgradeFoundConsumer implements Consumer {
    public final PlusPopupDialog dialog;

    public PlusUpgradeFoundConsumer(PlusPopupDialog plusPopupDialog) {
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
            if (Objects.equals(upgrade.getName(), UpgradeType.PLUS.getLabel())) {
                plusUpgrade = upgrade;
                break;
            }
        }
        // Without a PLUS upgrade this emission changes nothing, and the panels stay as they are.
        if (plusUpgrade != null) {
            dialog.getBinding().clHeliumPlus.setVisibility(View.GONE);
            dialog.getBinding().clHeliumPlusUpgrade.setVisibility(View.VISIBLE);
            dialog.getViewModel().getInputs().refreshMe();
        }
    }
}
