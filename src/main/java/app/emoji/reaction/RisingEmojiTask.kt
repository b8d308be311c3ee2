/*
 * Runs as a Timer tick for an EmojiReactionView and moves each rising emoji up. Once any emoji
 * reaches the top threshold, it fades and shrinks a growing prefix of them until they vanish. When
 * the list empties, it stops the timer and resets the view's rising state. Every tick ends by
 * posting a refresh to the UI thread, so the view's context must be an Activity.
 */
package app.emoji.reaction

import android.app.Activity
import android.graphics.Paint
import com.tordatix.helium.util.emoji.EmojiReactionView
import java.util.Random
import java.util.TimerTask

class RisingEmojiTask(val reactionView: EmojiReactionView) : TimerTask() {
    override fun run() {
        val isTextBlank = reactionView.text?.isBlank() == true

        if (reactionView.reachedTop) {
            // Grows the fading prefix by a random 0 to riseHeight/5 - 1 each tick; riseHeight must
            // be at least 5, or nextInt throws.
            reactionView.settleIndex = reactionView.settleIndex + Random().nextInt(reactionView.riseHeight / 5)
        }

        var i = 0
        while (i < reactionView.risingEmojis.size) {

            val risingEmoji = reactionView.risingEmojis[i]
            val rect = risingEmoji.rect

            // Shifts the centre up by offsetY pixels and passes half of the current width.
            reactionView.setRectBounds(rect, rect.centerX(), rect.centerY() - risingEmoji.offsetY, (rect.width() / 2).toInt())

            risingEmoji.rect = rect

            if (reactionView.reachedTop || (rect.top <= reactionView.topThreshold)) {
                reactionView.reachedTop = true

                if (reactionView.settleIndex > reactionView.risingEmojis.size) {
                    reactionView.settleIndex = reactionView.risingEmojis.size
                }

                if (risingEmoji.paint == null) {
                    risingEmoji.paint = Paint()
                }

                // Emojis up to the settle index fade out and shrink
                if (i <= reactionView.settleIndex) {
                    // Alpha halves each tick, from 255 to 127, 63, 31, 15 and then 7, so an emoji
                    // is removed on its fifth fading tick.
                    risingEmoji.paint!!.setAlpha(risingEmoji.paint!!.alpha / 2)

                    val rectShrink = risingEmoji.rect

                    reactionView.setRectBounds(rectShrink, rectShrink.centerX(), rectShrink.centerY(), (rectShrink.width() * 0.55).toInt())

                    risingEmoji.rect = rectShrink
                }

                if (risingEmoji.paint!!.alpha < 10) {

                    reactionView.risingEmojis.remove(reactionView.risingEmojis[i])

                    // Stepping back keeps the element that slid into slot i from being skipped.
                    i--
                }
            }

            if (reactionView.risingEmojis.size == 0) {
                reactionView.isRising = false

                if (reactionView.timer != null) {
                    reactionView.timer!!.cancel()
                    reactionView.timer!!.purge()
                    reactionView.timer = null
                }

                reactionView.isIdle = true
                reactionView.settleIndex = 0
                reactionView.reachedTop = false

                if (!isTextBlank) {
                    val context = reactionView.context

                    if (context is Activity) {
                        context.runOnUiThread(ResetEmojiPanel(reactionView))
                    }
                }
                break
            }
            i++
        }

        (reactionView.context as Activity).runOnUiThread(RefreshEmojiView(reactionView))
    }
}
