/*
 * Base of the crop handles: subclasses place hitRect around their part of the shared bounds and
 * call onTouch here, which drags this handle or forwards the event to next.
 */
package app.crop.handle;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

public abstract class ResizeHandle {
	public ResizeHandle next;
	public boolean dragging;
	public final Rect hitRect = new Rect();
	public final PointF lastTouch = new PointF();
	public final Rect bounds;


	public ResizeHandle(Rect bounds) {
		this.bounds = bounds;
	}

	public int getHandleHeight() {
		// A quarter of the side, at least 30: height 400 gives 100, height 80 gives 30.
		return Math.max((int)(bounds.height() * 0.25f), 30);
	}

	public int getHandleWidth() {
		return Math.max((int)(bounds.width() * 0.25f), 30);
	}

	public void onTouch(MotionEvent event, boolean lockAspectRatio) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (hitRect.contains((int) event.getX(), (int) event.getY())) {
					dragging = true;
					lastTouch.set(event.getX(), event.getY());
					// lastTouch was just set, so this first call sees a zero delta.
					applyDrag(event, lockAspectRatio);
				} else {
					dragging = false;
					if (next != null) {
						next.onTouch(event, lockAspectRatio);
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (dragging) {
					// The delta is measured before lastTouch advances; the handles truncate it to
					// int, so 0.9-pixel steps never move the crop.
					applyDrag(event, lockAspectRatio);
					lastTouch.set(event.getX(), event.getY());
				} else if (next != null) {
					next.onTouch(event, lockAspectRatio);
				}

				break;

			case MotionEvent.ACTION_UP:
				dragging = false;
				break;
		}
	}

	public abstract void applyDrag(MotionEvent event, boolean lockAspectRatio);
}
