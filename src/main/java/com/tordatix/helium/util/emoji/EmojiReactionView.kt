/*
 * Paints two independent layers on one canvas: the panel bitmaps, each placed by its matrix, are
 * drawn first, then the rising copies of text are drawn on top. emojiRisinginit seeds twelve
 * squares at or below the bottom edge and starts a Timer running RisingEmojiTask every 30 ms. Most
 * fields are public, so the task and other callers can read and change them. onSizeChanged keeps
 * riseHeight and topThreshold tied to the current height.
 */
package com.tordatix.helium.util.emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.emoji.reaction.EmojiPanelCallback
import app.emoji.reaction.RisingEmoji
import app.emoji.reaction.RisingEmojiTask
import java.util.Timer

/**
 * Draws reaction emojis over a chat: a burst of the current emoji (text) rising from the bottom
 * edge and fading near the top (driven by RisingEmojiTask on a Timer), and a panel of emojis at
 * matrices/positions whose selection is animated by the EmojiScale/Bounce/FadeEnd listeners.
 */
class EmojiReactionView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The emoji that rises; blank when none. */
    var text: String? = null

    /**
     * Grows by twelve entries per emojiRisinginit call; onDraw iterates a copy of it.
     */
    val risingEmojis: MutableList<RisingEmoji> = ArrayList()
    /**
     * Only the first call of a burst, while this is false, schedules the Timer.
     */
    var isRising = false
    var isIdle = true
    var reachedTop = false

    /** Emojis up to this index fade out once the burst reaches the top. */
    var settleIndex = 0

    /** Height of the rising area, the view's height once laid out. */
    var riseHeight = 0

    /** An emoji whose top is at or above this y counts as having reached the top. */
    var topThreshold = 0
    var timer: Timer? = null

    /** Panel emojis: one matrix and one centre (x, y) each. */
    var matrices: Array<Matrix?>? = null
    var positions: Array<IntArray>? = null
    var panelEmojis: Array<Bitmap?>? = null
    var panelEmojiSide = 0
    var bounceSize = 0
    var isAnimating = false
    var selectedIndex = -1
    var emojiPanelCallback: EmojiPanelCallback? = null

    private val emojiPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val panelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setEmoji(emoji: String?) {
        text = emoji
        invalidate()
    }

    /**
     * Starts a burst of [emoji] rising from the bottom edge; a burst already running goes on with
     * the new emoji.
     */
    fun emojiRisinginit(emoji: String?) {
        if (emoji.isNullOrBlank()) return
        text = emoji
        // 36 dp in pixels; for example, at density 2.0 each emoji square is 72 px wide with a half
        // side of 36.
        val side = resources.displayMetrics.density.times(36).toInt()
        // Before layout, height and width are 0, so the display's size is used instead.
        val bottom = if (height > 0) height else resources.displayMetrics.heightPixels
        val width = if (width > 0) width else resources.displayMetrics.widthPixels
        riseHeight = bottom
        // The top zone is the upper quarter; for example, a height of 2000 px gives a threshold of
        // 500.
        topThreshold = bottom / 4
        val random = java.util.Random()
        for (i in 0 until 12) {
            val rect = Rect()
            // Keeps centres at least one side in from the left edge; max(1, …) keeps nextInt's
            // bound positive when the view is narrower than two sides. Width 1080 with side 72
            // gives centres from 72 to 1007.
            val centerX = side + random.nextInt(Math.max(1, width - 2 * side))
            // Centres start on the bottom edge or one to three sides below it, cycling every four
            // emojis, so the burst enters in staggered rows.
            setRectBounds(rect, centerX, bottom + side * (i % 4), side / 2)
            // The second value ranges from a quarter to a half of side; for example, 18 to 36 for
            // side 72.
            risingEmojis.add(RisingEmoji(rect, side / 4 + random.nextInt(side / 4 + 1)))
        }
        isIdle = false
        // A call while rising only adds emojis and swaps text; the running Timer goes on, and
        // reachedTop and settleIndex keep their values.
        if (!isRising) {
            isRising = true
            reachedTop = false
            settleIndex = 0
            // Runs first with no delay, then every 30 ms on the Timer's own thread.
            timer = Timer().also { it.schedule(RisingEmojiTask(this), 0L, 30L) }
        }
    }

    /** Sets [rect] to the square of half side [halfSide] centred on ([centerX], [centerY]). */
    fun setRectBounds(rect: Rect, centerX: Int, centerY: Int, halfSide: Int) {
        rect.set(centerX - halfSide, centerY - halfSide, centerX + halfSide, centerY + halfSide)
    }

    /** Tints the panel emojis. */
    fun setColorFilter(color: Int, mode: PorterDuff.Mode) {
        panelPaint.colorFilter = PorterDuffColorFilter(color, mode)
        invalidate()
    }

    /**
     * Tells [callback], or the view's own emojiPanelCallback when null, which panel emoji is
     * selected and where it sits.
     */
    fun notifySelection(callback: EmojiPanelCallback?) {
        // Returns without effect when neither callback is set.
        val listener = callback ?: emojiPanelCallback ?: return
        // A selectedIndex of -1, or one past the positions array, gives null, so nothing is
        // reported.
        val position = positions?.getOrNull(selectedIndex) ?: return
        listener.onPositionSettled(selectedIndex, position[0], position[1])
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Replaces any screen-based values emojiRisinginit used before layout.
        riseHeight = h
        topThreshold = h / 4
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmaps = panelEmojis
        val panelMatrices = matrices
        if (bitmaps != null && panelMatrices != null) {
            for (i in bitmaps.indices) {
                // A null bitmap or a missing matrix skips just that index.
                val bitmap = bitmaps[i] ?: continue
                val matrix = panelMatrices.getOrNull(i) ?: continue
                canvas.drawBitmap(bitmap, matrix, panelPaint)
            }
        }
        val emoji = text
        if (emoji.isNullOrBlank()) return
        // Iterates a snapshot, so changes to risingEmojis during the loop cannot throw
        // ConcurrentModificationException here.
        for (risingEmoji in ArrayList(risingEmojis)) {
            val rect = risingEmoji.rect
            // The text size equals the square's height, so the glyph roughly fills its rect.
            emojiPaint.textSize = rect.height().toFloat()
            // Alpha comes from the emoji's own paint when it has one; otherwise it is fully
            // opaque.
            emojiPaint.alpha = risingEmoji.paint?.alpha ?: 255
            // The baseline is lifted by the descent so the glyph's lowest point sits on
            // rect.bottom; x is the centre because emojiPaint aligns text centrally.
            canvas.drawText(emoji, rect.exactCenterX(), rect.bottom - emojiPaint.descent(), emojiPaint)
        }
    }
}
