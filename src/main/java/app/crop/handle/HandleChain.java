/*
 * Links one handle of each kind, all sharing the same bounds and listener, into a list whose head
 * is a LeftHandle. A touch goes down the list until some handle's hit rectangle contains it.
 */
package app.crop.handle;

import android.graphics.Rect;

public class HandleChain {
	public final ResizeHandle firstHandler;

	public HandleChain(Rect bounds, BoundsListener listener) {
		ResizeHandle moveHandle = new LeftHandle(bounds, listener);
		ResizeHandle topLeftHandle = new TopLeftHandle(bounds, listener);
		ResizeHandle topHandle = new TopHandle(bounds, listener);
		ResizeHandle topRightHandle = new TopRightHandle(bounds, listener);
		ResizeHandle rightHandle = new RightHandle(bounds, listener);
		ResizeHandle bottomRightHandle = new BottomRightHandle(bounds, listener);
		ResizeHandle bottomHandle = new BottomHandle(bounds, listener);
		ResizeHandle bottomLeftLeftHandle = new BottomLeftHandle(bounds, listener);
		MoveHandle rightLeftHandle = new MoveHandle(bounds, listener);
		moveHandle.next = topLeftHandle;
		topLeftHandle.next = topHandle;
		topHandle.next = topRightHandle;
		topRightHandle.next = rightHandle;
		rightHandle.next = bottomRightHandle;
		bottomRightHandle.next = bottomHandle;
		bottomHandle.next = bottomLeftLeftHandle;
		// MoveHandle is last, so edge and corner zones are tried before the inner area.
		bottomLeftLeftHandle.next = rightLeftHandle;
		this.firstHandler = moveHandle;
	}
}
