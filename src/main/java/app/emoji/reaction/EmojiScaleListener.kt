/*
 * On each frame of a float ValueAnimator, scales one emoji's matrix in an EmojiReactionView about
 * that emoji's stored position and redraws; unlike the bounce listener, it leaves bounceSize
 * alone.
 */
package app.emoji.reaction

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.tordatix.helium.util.emoji.EmojiReactionView

class EmojiScaleListener : AnimatorUpdateListener {
    val reactionView: EmojiReactionView
    val index: Int

    constructor(emojiReactionView: EmojiReactionView, index_: Int) {
        reactionView = emojiReactionView

        index = index_
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        var matrix = reactionView.matrices!![index]
        var v = animation.animatedValue as Float
        matrix!!.setScale(v, v)

        // Keep the scaled emoji centred on its position
        matrix = reactionView.matrices!![index]
        // Example: side 100, scale 1.2 and position (200,300) give an offset of (140,240), so the
        // 120-pixel image spans 140..260 horizontally, centred on 200.
        matrix!!.postTranslate(
            reactionView.positions!![index][0].toFloat() - (animation.animatedValue as Float) * reactionView.panelEmojiSide / 2,
            reactionView.positions!![index][1].toFloat() - (animation.animatedValue as Float) * reactionView.panelEmojiSide / 2
        )
        reactionView.invalidate()
    }
}
