/*
 * View helpers for tests. assertShown checks that a view is visible, large enough, and entirely on
 * screen. tap clicks a view only after that check. tapOnScreen sends real touch events through the
 * window and then runs the main looper, so the posted click has happened by the time it returns.
 */
package testsupport

import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** [view] is shown, at least [dp] wide and high, and drawn whole within the screen. */
fun assertShown(what: String, view: View?, dp: Int = 1) {
    // The minimum size in pixels: with dp = 1 and density 2.0 a side must be at least 2 px; a null
    // view falls back to density 1.
    val min = dp * (view?.resources?.displayMetrics?.density ?: 1f)
    val seen = Rect()
    // The visible rectangle must match the view's full size and end above the screen's bottom, so
    // a view clipped by a parent or by the screen fails.
    assertTrue("$what shown whole (${view?.width}x${view?.height}, seen $seen)", view != null && view.isShown &&
        view.width >= min && view.height >= min && view.getGlobalVisibleRect(seen) &&
        seen.width() == view.width && seen.height() == view.height && seen.bottom <= view.resources.displayMetrics.heightPixels)
}

/** A tap on [view] once it is shown whole with a size. */
fun tap(what: String, view: View?) {
    // After the check passes, view is known to be non-null.
    assertShown(what, view)
    view!!.performClick()
}

/**
 * Taps [view] as a user does, once it is shown whole with a size: the tap lands on its middle
 * through the window, so whatever is there in the screen's layout gets it; the click that the view
 * posts has run on return.
 */
fun tapOnScreen(view: View) {
    assertShown("$view", view)
    // Coordinates within the window, which is what the root view's touch dispatch expects.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // DOWN then UP at the view's centre, both with down and event times of 0, sent to the root
        // view so normal hit testing picks the target.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    // Runs the main looper until it is idle, which executes the click the view posted on
    // ACTION_UP.
    shadowOf(Looper.getMainLooper()).idle()
}
