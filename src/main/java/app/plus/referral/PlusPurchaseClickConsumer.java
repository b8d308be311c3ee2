/*
 * Reacts to a purchase click in the referral dialog. A user whose stored account is locked gets a
 * blocking alert. Everyone else triggers the view model's free Plus upgrade request with the PLUS
 * label.
 */
package app.plus.referral;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;
import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.UpgradePlus;
import com.tordatix.helium.datamodel.UpgradeType;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PlusPurchaseClickConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public PlusPurchaseClickConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        Me me = dialog.getPreferences().getMe();
        // A missing user or a null locked flag counts as unlocked, because only an explicit TRUE
        // matches.
        if (me == null ? false : Objects.equals(me.getLocked(), Boolean.TRUE)) {
            // Locked accounts cannot make purchases
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialog.requireContext(), R.style.AlertDialogTheme);
            // The alert is not cancelable, so it closes only through its OK button.
            builder.setCancelable(false);
            builder.setTitle(dialog.getString(R.string.helium_plus));
            builder.setMessage(dialog.getString(R.string.no_purchase_when_locked));
            builder.setPositiveButton(dialog.getString(R.string.ok_text), OkDismissListener.INSTANCE);
            builder.show();
        } else {
            dialog.getViewModel().getActions().upgradeFreePlus(new UpgradePlus(UpgradeType.PLUS.getLabel()));
        }
    }
}
