/*
 * Posts a CounterRunnable for the Plus popup through a Handler bound to the running thread's
 * Looper, which that thread must have.
 */
package app.plus.referral;

import android.os.Handler;

public final class PostCounterRunnable implements Runnable {
    public final PlusPopupDialog dialog;

    public PostCounterRunnable(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void run() {
        new Handler().post(new CounterRunnable(this.dialog));
    }
}
