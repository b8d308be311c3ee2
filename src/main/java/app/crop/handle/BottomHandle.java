/*
 * Resizes the crop by moving its bottom edge by the vertical drag delta; with the aspect lock on,
 * the width changes by the same amount, split between both sides.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class BottomHandle extends ResizeHandle {
	public final BoundsListener listener;

	public BottomHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left;
		int top = bounds.top;
		int right = bounds.right;
		int bottom = bounds.bottom + (int) (event.getY() - lastTouch.y);

		if (lockAspectRatio) {
			// Example: bottom dragged +20 gives halfY 10, so left moves -10 and right +10.
			float halfY = ((float) bottom - bounds.bottom) / 2.0f;

			left = (int) (left - halfY);
			right = (int) (halfY + right);


		}

		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		// Spans the bottom edge between the two corner zones.
		hitRect.set(
				bounds.left + getHandleWidth(), bounds.bottom - getHandleHeight(),
				bounds.right - getHandleWidth(), bounds.bottom + getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
