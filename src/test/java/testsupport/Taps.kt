package testsupport

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps [view] as a user does: it must be shown on the screen with a width and a height, and the tap
 * lands on its middle through the window, so whatever is there in the screen's layout gets it; the
 * click that the view posts has run on return.
 */
fun tapOnScreen(view: View) {
    assertTrue("${view.resources.getResourceEntryName(view.id)} on screen with a size",
        view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
