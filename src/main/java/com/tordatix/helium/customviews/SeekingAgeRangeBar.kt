/*
 * Range seek bar that also marks one age on its track, drawing a filled rectangle and a number
 * label over the parent's rendering. Their position is proportional to the age above 18. The age
 * and the marker colour come from XML attributes read once in init. onMeasure adds a band of
 * default padding below the thumbs.
 */
package com.tordatix.helium.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.innovattic.rangeseekbar.RangeSeekBar
import com.tordatix.helium.R

/**
 * custom bar for age selection
 */
class SeekingAgeRangeBar(context: Context, attrs: AttributeSet?) : RangeSeekBar(
    context,
    attrs,
    0
) {
    /**
     * Built lazily on the first draw, and reads the label font size from resources at that point.
     */
    private val ageLabelPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            val ageFontSize = context.resources.getDimensionPixelSize(R.dimen.seekbar_age_indicator_font_size).toFloat()
            textSize = ageFontSize
            textAlign =
                Paint.Align.CENTER
            typeface = Typeface.create("Lato", Typeface.NORMAL)
        }
    }

    private val barPaint: Paint

    var ageIndicatorValue = 18
    private val barColor: Int

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SeekingAgeRangeBar,
            0,
            0
        )

        try {
            // Styleable indices 1 and 0 are read by position. An age below 18 from XML is raised
            // to 18.
            ageIndicatorValue = a.getInt(1, 18)
            if (ageIndicatorValue < 18) {
                ageIndicatorValue = 18
            }
            barColor = a.getColor(0, ContextCompat.getColor(context, R.color.gray_unselected))
            barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL_AND_STROKE
                color = barColor
                strokeWidth = 4f
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        with(canvas) {
            val left = paddingLeft + sidePadding
            val right = paddingRight + sidePadding
            val usableWidth = this@SeekingAgeRangeBar.width - left - right
            val ageOffset = ageIndicatorValue - 18
            val ageDrawableWidth = context.resources.getDimensionPixelSize(R.dimen.seekbar_age_indicator_width)
            val ageDrawableHeight = context.resources.getDimensionPixelSize(R.dimen.seekbar_age_indicator_height)
            val farbVerticalLineExtraWidth = 0.95F
            // The marker centre is the left inset scaled by 0.95 plus ageOffset/max of the usable
            // width. For example, age 28, max 100, usable width 500 and left 20 give 19 + 50 = 69,
            // and the rectangle spans half the drawable width on each side.
            val startRectX = left * farbVerticalLineExtraWidth + ageOffset / max.toFloat() * usableWidth - ageDrawableWidth / 2
            val startRectY = measuredHeight / 2F - ageDrawableHeight / 2F
            val endRectX = left * farbVerticalLineExtraWidth + ageOffset / max.toFloat() * usableWidth + ageDrawableWidth / 2
            val endRectY = measuredHeight / 2F + ageDrawableHeight / 2F
            drawRect(
                startRectX,
                startRectY,
                endRectX,
                endRectY,
                barPaint
            )

            val height = measuredHeight.toFloat()
            // The label sits one age step left of the marker, at 9/100*500 + 19 = 64 for the
            // numbers above. Its baseline is on the view's bottom edge.
            drawText(
                ageIndicatorValue.toString(10),
                (ageOffset - 1).toFloat() / max * usableWidth + left * farbVerticalLineExtraWidth,
                height,
                ageLabelPaint
            )

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val specSizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val paddingBottom =
            context.resources.getDimensionPixelSize(R.dimen.default_padding)

        val measuredHeight: Int =
            if (modeHeight == MeasureSpec.EXACTLY) {
                specSizeHeight
            } else {
                // Without an exact height, the taller thumb plus sidePadding is used; thumbs of 40
                // and 48 with sidePadding 16 give 64.
                Math.max(
                    minThumbDrawable.intrinsicHeight,
                    maxThumbDrawable.intrinsicHeight
                ) + sidePadding
            }
        // The default padding is added even to an exact height, so the view ends up taller than an
        // exact spec by that amount.
        val height = measuredHeight + paddingBottom

        val estimatedWidth = getDefaultSize(
            suggestedMinimumWidth,
            widthMeasureSpec
        )
        setMeasuredDimension(estimatedWidth, height)
    }

}
