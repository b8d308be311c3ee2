/*
 * Converts dp to pixels by screen density, e.g. 10dp at 2.0 gives 20.5.
 */
package app.views.tags

import android.content.Context

fun dpToPx(context: Context, dpValue: Float): Float {
    val scale = context.resources.displayMetrics.density
    return dpValue * scale + 0.5f
}
