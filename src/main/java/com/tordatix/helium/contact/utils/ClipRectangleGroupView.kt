/*
 * Relative layout that clips its drawing to a rounded rectangle. The corner radius, in pixels, is
 * read once from the ClipRectangleGroup styled attributes at construction, with a dimension
 * resource as fallback, and applied on every draw.
 */
package com.tordatix.helium.contact.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import com.tordatix.helium.R

class ClipRectangleGroupView(context: Context, attrs: AttributeSet?) : RelativeLayout(
    context, attrs, 0, 0
) {
    var cornerRadius = 0

    init {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ClipRectangleGroup)
        val defaultCornerRadius = context.resources
            .getDimensionPixelSize(R.dimen.rounded_text_radius)
        Log.d("ClipRectangleGroupView", "init -> defaultCornerRadius = ${defaultCornerRadius}")
        // Index 0 is the first attribute of the styleable; when the XML omits it, the default
        // dimension is used.
        cornerRadius = a.getDimensionPixelSize(0, defaultCornerRadius)
        a.recycle()
        Log.d("ClipRectangleGroupView", "init -> cornerRadius = ${cornerRadius}")
    }

    override fun onDraw(canvas: Canvas) {
        val clipPath = Path()
        val viewRect = RectF(canvas?.clipBounds)

        // Equal x and y radii give circular corners.
        clipPath.addRoundRect(viewRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW);
        canvas?.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
