/*
 * Creates an anti-aliased Paint that fills and strokes, colored black from the bar's context, each
 * time this zero-argument function is invoked.
 */
package app.views

import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.tordatix.helium.R
import com.tordatix.helium.customviews.SeekingAgeRangeBar

class BarPaintFactory(
    private val bar: SeekingAgeRangeBar
) :
    Function0<Paint> {

    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            color = ContextCompat.getColor(bar.context, android.R.color.black)
            // Text size reuses the padding dimension, read as whole pixels.
            textSize =
                bar.context.resources.getDimensionPixelSize(R.dimen.default_padding).toFloat()
        }
    }

}
