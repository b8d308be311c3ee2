/*
 * On any emission, puts the referral dialog into its upgraded state: it hides both the
 * not-available and Plus panels and shows the upgrade panel. The emitted value is ignored.
 */
package app.plus.referral;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class ShowUpgradeViewsConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public ShowUpgradeViewsConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        dialog.getBinding().clNotAvailable.setVisibility(View.GONE);
        dialog.getBinding().clHeliumPlus.setVisibility(View.GONE);
        dialog.getBinding().clHeliumPlusUpgrade.setVisibility(View.VISIBLE);
    }
}
