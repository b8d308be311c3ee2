/*
 * Callbacks carrying an emoji index and x, y position, while moving and once settled.
 */
package app.emoji.reaction

interface EmojiPanelCallback {
    fun onPositionChanged(index: Int, x: Int, y: Int)

    fun onPositionSettled(index: Int, x: Int, y: Int)
}
