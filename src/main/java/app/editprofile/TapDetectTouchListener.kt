/*
 * Touch listener for EditMyProfileFragment2 that hides the keyboard on any drag, and on a release
 * within 50 pixels of the press point on each axis. It never consumes the event.
 */
package app.editprofile

import android.view.MotionEvent
import android.view.View
import app.util.KeyboardUtils
import kotlin.math.abs

class TapDetectTouchListener(
    private val fragment: EditMyProfileFragment2
) : View.OnTouchListener {
    /**
     * Press coordinates are kept from ACTION_DOWN to ACTION_UP; both stay zero until a press is
     * seen.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = x
                    touchDownY = y
                }
                MotionEvent.ACTION_UP -> {
                    // Treat a release close to the press point as a tap
                    val deltaX = abs(touchDownX - x)
                    val deltaY = abs(touchDownY - y)
                    // A press at (100, 100) and a release at (140, 130) give deltas of 40 and 30,
                    // which both fit, so the release counts as a tap.
                    if (deltaX <= 50F && deltaY <= 50F) {
                        fragment.activity?.run { KeyboardUtils.hideKeyboard(this) }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    fragment.activity?.run { KeyboardUtils.hideKeyboard(this) }
                }
            }
        }
        view?.performClick()
        return false
    }
}
