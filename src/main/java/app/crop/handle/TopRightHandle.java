/*
 * Resizes the crop from its top-right corner, shifting top and right by the drag deltas before
 * passing all four sides to the crop view.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class TopRightHandle extends ResizeHandle {
	public final BoundsListener listener;

	public TopRightHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left;
		int top = bounds.top + (int) (event.getY() - lastTouch.y);
		int right = bounds.right + (int) (event.getX() - lastTouch.x);
		int bottom = bounds.bottom;

		if (lockAspectRatio) {
			// Lock example: dx +10, dy -10 moves right +10 and top -10, then left -10 and bottom
			// +10.
			left = bounds.left + (top - bounds.top);
			bottom = bounds.bottom + (right - bounds.right);

		}

		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		// Zone centred on the corner, twice the handle size each way.
		hitRect.set(
				bounds.right - getHandleWidth(), bounds.top - getHandleHeight(),
				bounds.right + getHandleWidth(), bounds.top + getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
