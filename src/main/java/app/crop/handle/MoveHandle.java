/*
 * Drags the whole crop: shifts the view's cropRect in place by the drag delta, then calls
 * invalidate; the aspect lock is ignored and setCropBounds is not used.
 */
package app.crop.handle;

import android.graphics.Rect;
import android.view.MotionEvent;
import app.crop.CropView;

public class MoveHandle extends ResizeHandle {
	public final BoundsListener listener;

	public MoveHandle(Rect bounds, BoundsListener listener) {
		super(bounds);
		this.listener = listener;
	}

	@Override
	public void applyDrag(MotionEvent event, boolean lockAspectRatio) {
		float deltaX = event.getX() - lastTouch.x;
		float deltaY = event.getY() - lastTouch.y;
		if (listener != null) {
			int dx = (int) deltaX;
			int dy = (int) deltaY;
			CropView cropView = (CropView) listener;
			Rect cropRect = cropView.cropRect;
			// Example: limit left 0, crop left 5, dx -5 gives 0 <= 0, so only the x shift is
			// dropped.
			Rect limitRect = cropView.limitRect;
			// Each axis only moves while the crop rect stays strictly inside the limits
			cropRect.offset(
					cropRect.left + dx <= limitRect.left || cropRect.right + dx >= limitRect.right ? 0 : dx,
					cropRect.top + dy <= limitRect.top || cropRect.bottom + dy >= limitRect.bottom ? 0 : dy);
			cropView.invalidate();
		}
	}

	@Override
	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		// Grab zone is the bounds inset by the handle size on every side.
		hitRect.set(bounds);
		hitRect.inset(getHandleWidth(), getHandleHeight());
		super.onTouch(event, lockAspectRatio);
	}
}
