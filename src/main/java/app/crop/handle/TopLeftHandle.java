/*
 * Resizes the crop from its top-left corner, shifting left and top by the drag deltas before
 * passing all four sides to the crop view.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class TopLeftHandle extends ResizeHandle {
	public final BoundsListener listener;

	public TopLeftHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left + (int) (event.getX() - lastTouch.x);
		int top = bounds.top + (int) (event.getY() - lastTouch.y);
		int right = bounds.right;
		int bottom = bounds.bottom;

		if (lockAspectRatio) {
			// Lock example: dx -10, dy -10 moves left and top out by 10, then bottom +10 and right
			// +10.
			bottom -= left - bounds.left;
			right -= top - bounds.top;
		}



		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		// Zone centred on the corner, twice the handle size each way.
		hitRect.set(
				bounds.left - getHandleWidth(), bounds.top - getHandleHeight(),
				bounds.left + getHandleWidth(), bounds.top + getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
