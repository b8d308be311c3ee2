/*
 * Dismisses the referral dialog whenever its stream emits; the emitted value is ignored.
 */
package app.plus.referral;

import io.reactivex.functions.Consumer;

public final class ResetOnUpdateConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public ResetOnUpdateConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        dialog.dismiss();
    }
}
