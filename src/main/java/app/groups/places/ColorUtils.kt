package app.groups.places

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color

class ColorUtils {
    companion object {
        /**
         * Darken a color by a given fraction.
         *
         * @param color  color to darken
         * @param factor fraction to darken, must be in the range [0, 1]
         * @return the darkened color
         */

        fun darkenColor(color: Int, factor: Float): Int {
            val a = Color.alpha(color)
            val r = Math.round(Color.red(color) * factor)
            val g = Math.round(Color.green(color) * factor)
            val b = Math.round(Color.blue(color) * factor)
            return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255))
        }

        /**
         * Walks the baseContext chain until it reaches an Activity. A null context or one that is
         * not a wrapper gives null.
         */
        fun findActivity(context: Context?): Activity? {
            if (context == null)
                return null

            if (context is ContextWrapper)
                if (context is Activity)
                    return context
                else
                    return findActivity(context.baseContext)
            return null
        }
    }
}
