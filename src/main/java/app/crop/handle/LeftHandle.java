/*
 * Resizes the crop by moving its left edge by the horizontal drag delta; with the aspect lock on,
 * top and bottom each move by half that delta.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class LeftHandle extends ResizeHandle {
	public final BoundsListener listener;

	public LeftHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left + (int) (event.getX() - lastTouch.x);
		int top = bounds.top;
		int right = bounds.right;
		int bottom = bounds.bottom;

		if (lockAspectRatio) {
			// Example: left dragged -20 gives halfX -10, so top becomes top-10 and bottom becomes
			// bottom+10, growing the height by 20.
			float halfX = ((float) left - bounds.left) / 2.0f;
			bottom = (int) (bottom - halfX);
			top = (int) (top + halfX);

		}

		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		hitRect.set(
				bounds.left - getHandleWidth(), bounds.top + getHandleHeight(),
				bounds.left + getHandleWidth(), bounds.bottom - getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
