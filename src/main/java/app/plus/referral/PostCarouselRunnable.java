/*
 * Posts a new AdvanceCarouselRunnable for the referral dialog through a Handler, which needs a
 * Looper on the thread that runs this. The page change then runs as a later message on that
 * Looper.
 */
package app.plus.referral;

import android.os.Handler;

public final class PostCarouselRunnable implements Runnable {
    public final HeliumPlusReferralDialog dialog;

    public PostCarouselRunnable(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void run() {
        new Handler().post(new AdvanceCarouselRunnable(this.dialog));
    }
}
