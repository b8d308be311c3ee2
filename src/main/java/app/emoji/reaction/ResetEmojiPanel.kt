/*
 * Wraps one EmojiReactionView so clearing its emoji can be posted as a Runnable.
 */
package app.emoji.reaction

import com.tordatix.helium.util.emoji.EmojiReactionView

/**
 * Posted to the UI thread once a burst has faded: clears the emoji so nothing is left drawn.
 */
class ResetEmojiPanel(private val reactionView: EmojiReactionView) : Runnable {
    override fun run() {
        reactionView.setEmoji("")
    }
}
