/*
 * Cancels the Plus popup's auto-scroll timer on any touch event that reaches the attached view.
 */
package app.plus.referral;

import android.view.MotionEvent;
import android.view.View;

public final class CancelFragmentAnimationTouchListener implements View.OnTouchListener {
    public final PlusPopupDialog dialog;

    public CancelFragmentAnimationTouchListener(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.getAutoScrollTimer().cancel();
        // False lets the view go on handling the touch itself.
        return false;
    }
}
