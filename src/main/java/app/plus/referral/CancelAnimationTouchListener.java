/*
 * Stops the referral dialog's auto-scroll timer as soon as the user touches the view this listener
 * is attached to.
 */
package app.plus.referral;

import android.view.MotionEvent;
import android.view.View;

public final class CancelAnimationTouchListener implements View.OnTouchListener {
    public final HeliumPlusReferralDialog dialog;

    public CancelAnimationTouchListener(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.getAutoScrollTimer().cancel();
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
