/*
 * Watches touches on a view to control the chat's soft keyboard. Any move clears the chat box
 * focus and hides the keyboard. A release within 50 pixels of the press on both axes counts as a
 * tap and hides the keyboard and panel.
 */
package app.chat.ui

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.abs

class ChatTouchListener(private val chatFragment: ChatFragment) : View.OnTouchListener {
    private var downX = 0F
    private var downY = 0F
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                chatFragment.binding.includeChatboxSection.editText.clearFocus()
                chatFragment.inputMethodManager.hideSoftInputFromWindow(
                    chatFragment.binding.includeChatboxSection.editText.windowToken,
                    InputMethodManager.RESULT_UNCHANGED_SHOWN
                )
            }
            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y

                val deltaX = abs(downX - upX)
                val deltaY = abs(downY - upY)

                // Only a tap without noticeable movement closes the keyboard and panel
                if (deltaX > 50 || deltaY > 50) {
                    return false
                }
                chatFragment.hideKeyboardAndPanel()
            }
        }
        // Returning false leaves the event unconsumed, so the view still gets its own scrolling
        // and clicks.
        return false
    }
}
