/*
 * Shared touch listener that darkens an AppCompatImageView's drawable while pressed and restores
 * it on release or cancel, without consuming the event.
 */
package app.chat.ui

import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

object ImageTintTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                with((v as AppCompatImageView)) {
                    drawable?.clearColorFilter()
                    invalidate()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                with((v as AppCompatImageView)) {
                    // Draws semi-transparent black only over the drawable's own pixels, via
                    // SRC_ATOP.
                    drawable?.setColorFilter(0x77000000.toInt(), PorterDuff.Mode.SRC_ATOP)
                    invalidate()
                }
            }
        }

        // Returning false lets the view's click and long-click handling run normally.
        return false
    }
}
