package app.groups.places;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import m.r.b.l_2;
import m.r.c.k_2;

public final class RightDrawableTouchListener implements View.OnTouchListener {

    public RightDrawableTouchListener(l_2 onClicked, EditText editText) {
        this.onClicked = onClicked;
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View it, MotionEvent motionEvent) {

        l_2 onClicked = this.onClicked;
        EditText this_onRightDrawableClicked = this.editText;

        k_2.e(onClicked, "$onClicked");
        k_2.e(this_onRightDrawableClicked, "$this_onRightDrawableClicked");
        // A touch in the right padding area hits the right drawable.
        if (it instanceof EditText) {
            if (motionEvent.getX() >= (((EditText) it).getWidth() - ((EditText) it).getTotalPaddingRight())) {
                if (motionEvent.getAction() == 1) {
                    onClicked.k(this_onRightDrawableClicked);
                }
                return true;
            }
        }
        return false;
    }

    public final l_2 onClicked;
    public final EditText editText;
}
