/*
 * Resizes the crop from its bottom-right corner, shifting right and bottom by the drag deltas
 * before passing all four sides to the crop view.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class BottomRightHandle extends ResizeHandle {
	public final BoundsListener listener;

	public BottomRightHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left;
		int top = bounds.top;
		int right = bounds.right + (int) (event.getX() - lastTouch.x);
		int bottom = bounds.bottom + (int) (event.getY() - lastTouch.y);

		if (lockAspectRatio) {
			// Lock example: dx +10, dy +10 moves right and bottom out by 10, and also moves left
			// and top outward by 10.
			left -= bottom - bounds.bottom;
			top = bounds.top - (right - bounds.right);
		}

		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		// Zone centred on the corner, twice the handle size each way.
		hitRect.set(
				bounds.right - getHandleWidth(), bounds.bottom - getHandleHeight(),
				bounds.right + getHandleWidth(), bounds.bottom + getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
