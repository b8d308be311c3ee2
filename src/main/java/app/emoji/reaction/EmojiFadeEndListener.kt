/*
 * When the animator it listens to ends, clears the view's tint, ends its animating state and makes
 * this listener's index the selection.
 */
package app.emoji.reaction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.PorterDuff
import com.tordatix.helium.util.emoji.EmojiReactionView

class EmojiFadeEndListener : AnimatorListenerAdapter {
    val reactionView: EmojiReactionView
    val index: Int

    constructor(emojiReactionView: EmojiReactionView, index_: Int) {
        reactionView = emojiReactionView

        index = index_
    }

    override fun onAnimationEnd(animation: Animator) {
        // Multiplying by white leaves every pixel's colour unchanged, which removes any earlier
        // tint.
        reactionView.setColorFilter(Color.rgb(255, 255, 255), PorterDuff.Mode.MULTIPLY)
        reactionView.isAnimating = false
        // Set before notifySelection so that the notification sees the new index.
        reactionView.selectedIndex = index

        reactionView.notifySelection(null)
    }
}
