/*
 * Attached to ReportFragment views; it also turns a finger lift on a non-clickable view into a
 * click.
 */
package app.report

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.tordatix.helium.report.ReportFragment

// Hides the soft keyboard when a touch lands outside an EditText.
class KeyboardHideTouchListener(
    private val fragment: ReportFragment,
    private val view: View
) : OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (v !is EditText) {
            val activity = fragment.activity
            // A detached fragment has no activity, so the keyboard is left as it is.
            if (activity != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.rootView.windowToken, 0)
            }
        }
        if (event?.actionMasked == MotionEvent.ACTION_UP && !v.isClickable) {
            v.performClick()
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false
    }
}
