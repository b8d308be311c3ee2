/*
 * Resizes the crop by moving its top edge by the vertical drag delta; with the aspect lock on,
 * left and right each move by half that delta.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class TopHandle extends ResizeHandle {
	public final BoundsListener listener;

	public TopHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		int left = bounds.left;
		int top = bounds.top + (int) (event.getY() - lastTouch.y);
		int right = bounds.right;
		int bottom = bounds.bottom;

		if (lockAspectRatio) {
			// Example: top dragged -20 gives halfY -10, so left moves -10 and right +10, widening
			// the crop by 20.
			float halfY = ((float) top - bounds.top) / 2.0f;
			right = (int) (right - halfY);
			left = (int) (left + halfY);


		}

		if (listener != null) {
			((CropView) listener).setCropBounds(left, top, right, bottom);
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		// Spans the top edge between the two corner zones.
		hitRect.set(
				bounds.left + getHandleWidth(), bounds.top - getHandleHeight(),
				bounds.right - getHandleWidth(), bounds.top + getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
