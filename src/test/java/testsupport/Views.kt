package testsupport

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** [view] is shown, at least [dp] wide and high, and drawn whole within the screen. */
fun assertShown(what: String, view: View?, dp: Int = 1) {
    val min = dp * (view?.resources?.displayMetrics?.density ?: 1f)
    val seen = Rect()
    assertTrue("$what shown whole (${view?.width}x${view?.height}, seen $seen)", view != null && view.isShown &&
        view.width >= min && view.height >= min && view.getGlobalVisibleRect(seen) &&
        seen.width() == view.width && seen.height() == view.height && seen.bottom <= view.resources.displayMetrics.heightPixels)
}

/** A tap on [view] once it is shown whole with a size. */
fun tap(what: String, view: View?) {
    assertShown(what, view)
    view!!.performClick()
}
