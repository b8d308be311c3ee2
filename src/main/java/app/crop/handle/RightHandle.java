/*
 * Resizes the crop by moving its right edge by the horizontal drag delta; with the aspect lock on,
 * top and bottom each move by half that delta.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class RightHandle extends ResizeHandle {
	public final BoundsListener listener;

	public RightHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left;
		int top = bounds.top;
		int right = bounds.right + (int) (event.getX() - lastTouch.x);
		int bottom = bounds.bottom;

		if (lockAspectRatio) {
			// Example: right dragged +5 gives halfX 2.5; top 100 truncates to 97 and bottom 300 to
			// 302, so the height grows by 5.
			float halfX = ((float) right - bounds.right) / 2.0f;
			bottom = (int) (halfX + bottom);
			top = (int) (top - halfX);

		}
		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		hitRect.set(
				bounds.right - getHandleWidth(), bounds.top + getHandleHeight(),
				bounds.right + getHandleWidth(), bounds.bottom - getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
