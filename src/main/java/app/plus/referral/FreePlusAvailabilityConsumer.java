/*
 * Applies the server's answer about free Plus availability to the referral dialog. It switches
 * between the not-available panel and the Plus panel and records the outcome on the dialog through
 * setFreePlusAvailable.
 */
package app.plus.referral;

import android.view.View;

import com.tordatix.helium.datasource.network.retrofit.dto.FreePlusAvailabilityResponse;
import io.reactivex.functions.Consumer;

public final class FreePlusAvailabilityConsumer implements Consumer {
    public final HeliumPlusReferralDialog dialog;

    public FreePlusAvailabilityConsumer(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void accept(Object obj) {
        FreePlusAvailabilityResponse response = (FreePlusAvailabilityResponse) obj;
        // Only the available case calls showButton(true); the unavailable case leaves the button
        // as it was.
        if (response.getOk()) {
            dialog.getBinding().clNotAvailable.setVisibility(View.GONE);
            dialog.getBinding().clHeliumPlus.setVisibility(View.VISIBLE);
            dialog.setFreePlusAvailable(true);
            // The claim button takes the spinner's place once the free Plus is there.
            dialog.showButton(true);
        } else {
            dialog.getBinding().clNotAvailable.setVisibility(View.VISIBLE);
            dialog.getBinding().clHeliumPlus.setVisibility(View.GONE);
            dialog.setFreePlusAvailable(false);
        }
    }
}
