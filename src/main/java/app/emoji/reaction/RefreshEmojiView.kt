/*
 * Wraps one EmojiReactionView so a redraw can be posted as a Runnable.
 */
package app.emoji.reaction

import com.tordatix.helium.util.emoji.EmojiReactionView

/**
 * Posted to the UI thread after each tick of RisingEmojiTask to redraw the moved emojis.
 */
class RefreshEmojiView(private val reactionView: EmojiReactionView) : Runnable {
    override fun run() {
        reactionView.invalidate()
    }
}
