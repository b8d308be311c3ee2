/*
 * Holds one rising emoji's bounds, its per-tick upward step and its lazily created paint.
 */
package app.emoji.reaction

import android.graphics.Paint
import android.graphics.Rect

class RisingEmoji(var rect: Rect, var offsetY: Int) {
    var paint: Paint? = null
}
