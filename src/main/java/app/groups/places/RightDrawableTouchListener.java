/*
 * Detects taps on the drawable at the right edge of an EditText and passes the stored EditText to
 * a callback when the finger lifts.
 */
package app.groups.places;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RightDrawableTouchListener implements View.OnTouchListener {

    public RightDrawableTouchListener(Function1<EditText, Unit> onClicked, EditText editText) {
        this.onClicked = onClicked;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View it, MotionEvent motionEvent) {

        Function1<EditText, Unit> onClicked = this.onClicked;
        EditText this_onRightDrawableClicked = this.editText;

        Objects.requireNonNull(onClicked, "$onClicked");
        Objects.requireNonNull(this_onRightDrawableClicked, "$this_onRightDrawableClicked");
        // A touch in the right padding area hits the right drawable.
        if (it instanceof EditText) {
            // The right drawable sits inside the total right padding. For a width of 400 and 60 of
            // right padding, touches at x 340 or more count.
            if (motionEvent.getX() >= (((EditText) it).getWidth() - ((EditText) it).getTotalPaddingRight())) {
                // Action 1 is ACTION_UP, so the callback fires once per tap, not on down or move.
                if (motionEvent.getAction() == 1) {
                    onClicked.invoke(this_onRightDrawableClicked);
                }
                // Every event in that area is consumed, so the EditText never handles touches on
                // the drawable. Touches elsewhere, or on views that are not an EditText, return
                // false and keep default handling.
                return true;
            }
        }
        return false;
    }

    public final Function1<EditText, Unit> onClicked;
    public final EditText editText;
}
