/*
 * Click listener that closes the referral dialog with dismiss(), whichever view was clicked.
 */
package app.plus.referral;

import android.view.View;

public final class ResetOnClickListener implements View.OnClickListener {
    public final HeliumPlusReferralDialog dialog;

    public ResetOnClickListener(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
