package app.plus.referral;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.UpgradePlus;
import com.tordatix.helium.datamodel.UpgradeType;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the purchase click by blocking locked accounts with an alert and claiming the PLUS
 * upgrade for everyone else.
 */
public final class PlusPurchaseClickConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public PlusPurchaseClickConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        Me me = dialog.getPreferences().getMe();
        // A missing user or a null locked flag counts as unlocked; only Boolean.TRUE shows the
        // alert.
        if (me == null ? false : Intrinsics.areEqual(me.getLocked(), Boolean.TRUE)) {
            // Locked accounts cannot make purchases
            b.k.a.f.o.b_2 builder = new b.k.a.f.o.b_2(dialog.requireContext(), R.style.AlertDialogTheme);
            builder.a_4.k = false;
            builder.a_4.d = dialog.getString(R.string.helium_plus);
            builder.a_4.f = dialog.getString(R.string.no_purchase_when_locked);
            // The only button just dismisses the alert, so nothing is claimed on this path.
            builder.f(dialog.getString(R.string.ok_text), OkDismissListener.INSTANCE);
            builder.b();
        } else {
            dialog.getViewModel().inputs.claimUpgrade(new UpgradePlus(UpgradeType.PLUS.getLabel()));
        }
    }
}
