/*
 * On each frame of a float ValueAnimator, rescales one emoji's matrix in an EmojiReactionView,
 * keeps it centred, updates the view's bounceSize and redraws.
 */
package app.emoji.reaction

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.tordatix.helium.util.emoji.EmojiReactionView

class EmojiBounceListener : AnimatorUpdateListener {
    val reactionView: EmojiReactionView
    val index: Int

    constructor(emojiReactionView: EmojiReactionView, index_: Int) {
        reactionView = emojiReactionView

        index = index_
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        var matrix = reactionView.matrices!![index]
        var v = animation.animatedValue as Float
        // setScale replaces the whole matrix, so the translation below starts from zero; the
        // animator must produce Floats or the cast throws.
        matrix!!.setScale(v, v)

        // Keep the scaled emoji centred on its position
        matrix = reactionView.matrices!![index]
        matrix!!.postTranslate(
            reactionView.positions!![index][0].toFloat() - (animation.animatedValue as Float) * reactionView.panelEmojiSide / 2,
            reactionView.positions!![index][1].toFloat() - (animation.animatedValue as Float) * reactionView.panelEmojiSide / 2
        )
        // bounceSize is 65% of the scaled side, e.g. side 100 at scale 1.2 gives 78.
        reactionView.bounceSize = (reactionView.panelEmojiSide * (animation.animatedValue as Float) * 0.65).toInt()
        reactionView.invalidate()
    }
}
