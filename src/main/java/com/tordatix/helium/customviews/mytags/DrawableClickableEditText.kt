/*
 * Turns an up event that lands in the padding band holding a compound drawable into a side
 * callback. onTouchEvent checks the bands in a fixed order: right, then left, then top, then
 * bottom. A tap in a corner covered by two bands reports only the first match. A tap outside every
 * band, or any event while no listener is set, goes on to the normal EditText handling.
 */
package com.tordatix.helium.customviews.mytags

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.views.tags.SideSelectionListener

/**
 * An EditText whose compound drawables are buttons: a tap released on one of them tells the
 * listener which side it was on.
 */
class DrawableClickableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * While null, side detection is off and every event reaches the superclass.
     */
    private var drawableClickListener: SideSelectionListener? = null

    fun setDrawableClickListener(listener: SideSelectionListener?) {
        drawableClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = drawableClickListener
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables is ordered left, top, right, bottom
            val drawables = compoundDrawables
            val x = event.x.toInt()
            val y = event.y.toInt()
            val side = when {
                // totalPaddingRight covers the drawable and its padding: with width 300 and
                // totalPaddingRight 48, any x from 252 on counts as RIGHT.
                drawables[2] != null && x >= width - totalPaddingRight -> SideSelectionListener.Side.RIGHT
                drawables[0] != null && x <= totalPaddingLeft -> SideSelectionListener.Side.LEFT
                drawables[1] != null && y <= totalPaddingTop -> SideSelectionListener.Side.TOP
                drawables[3] != null && y >= height - totalPaddingBottom -> SideSelectionListener.Side.BOTTOM
                else -> null
            }
            if (side != null) {
                listener.onSideSelected(side)
                // A matched up event is consumed here and never reaches the superclass.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
