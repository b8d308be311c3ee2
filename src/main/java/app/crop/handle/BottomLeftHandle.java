/*
 * Resizes the crop from its bottom-left corner, moving left by the horizontal drag delta and
 * bottom by the vertical one, then passes all four sides to setCropBounds on the listener cast to
 * CropView.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class BottomLeftHandle extends ResizeHandle {
	public final BoundsListener listener;

	public BottomLeftHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		
		int left = bounds.left + (int) (event.getX() - lastTouch.x);
		int top = bounds.top;
		int right = bounds.right;
		int bottom = bounds.bottom + (int) (event.getY() - lastTouch.y);

		if (lockAspectRatio) {
			// Lock example: dx -10, dy +10 moves left -10 and bottom +10, then top -10 and right
			// +10.
			top += left - bounds.left;
			right += bottom - bounds.bottom;

		}




		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		hitRect.set(
				bounds.left - getHandleWidth(), bounds.bottom - getHandleHeight(),
				bounds.left + getHandleWidth(), bounds.bottom + getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
