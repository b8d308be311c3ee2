/*
 * Manages the chat keyboard from touches: a drag clears the input's focus and hides the keyboard,
 * and a tap hides the keyboard and panels.
 */
package app.chat.group

import android.view.MotionEvent
import android.view.View
import com.tordatix.helium.chat.group.GroupsChatFragment
import kotlin.math.abs

class GroupTouchListener(private val fragment: GroupsChatFragment) :
    View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                fragment.binding.inputBinding.editText.clearFocus()
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.binding.inputBinding.editText.windowToken, 0)
            }
            MotionEvent.ACTION_UP -> {
                // a release close to the press point counts as a tap
                if (abs(downX - event.x) <= 50 && abs(downY - event.y) <= 50 ) {
                    fragment.hideKeyboardAndPanels()
                }
            }
        }
        // Returning false leaves the event for the view's own handling.
        return false
    }
}
