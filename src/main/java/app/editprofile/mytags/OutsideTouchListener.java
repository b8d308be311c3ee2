/*
 * Touch listener that turns off the tags container's edit mode when a touch lands outside the
 * container's visible area on screen.
 */
package app.editprofile.mytags;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.tordatix.helium.editprofile.mytags.MyTagsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class OutsideTouchListener implements View.OnTouchListener {

    public OutsideTouchListener(
        MyTagsFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final MyTagsFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final MyTagsFragment viewObj = this.fragment;
        final MotionEvent motionEventObj = motionEvent;

        Intrinsics.checkNotNullParameter(viewObj, "this$0");
        final Rect rect = new Rect();
        // getGlobalVisibleRect fills the rect in screen coordinates, which match getRawX and
        // getRawY; the int casts drop the fraction, so a touch at 120.7 tests pixel 120.
        viewObj.getBinding().tagsContainer.getGlobalVisibleRect(rect);

        // A touch outside the tags view leaves edit mode
        if (!rect.contains((int) motionEventObj.getRawX(), (int) motionEventObj.getRawY())) {
            viewObj.getBinding().tagsContainer.setEditableMode(false);
        }

        // Returning true marks every touch as consumed, inside or outside the container.
        return true;
    }
}
