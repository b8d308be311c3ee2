/*
 * Relative layout that clips its drawing to an oval fitted to the canvas clip bounds, rebuilt on
 * every draw.
 */
package com.tordatix.helium.contact.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tordatix.helium.R

class ClipOvalGroupView(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context, attrs, 0
) {
    override fun onDraw(canvas: Canvas) {
        val clipPath = Path()
        val radius = context.resources.getDimensionPixelSize(R.dimen.clip_contact_radius)
        val viewRect = RectF(canvas?.clipBounds)

        // The oval fills the bounds, so square bounds give a circle; the clip is set before
        // super.onDraw so the superclass drawing stays inside it.
        clipPath.addOval(viewRect, Path.Direction.CW)
        canvas?.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
