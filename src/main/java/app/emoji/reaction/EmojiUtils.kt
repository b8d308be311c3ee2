/*
 * Checks whether a string consists only of emoji. It walks the UTF-16 chars, joins surrogate pairs
 * into code points and tests each one against a fixed list of Unicode ranges.
 */
package app.emoji.reaction

object EmojiUtils {

    /**
     * An empty string returns true, and a zero-width joiner is accepted anywhere, so joined
     * sequences pass.
     */
    fun isEmojiString(input: String): Boolean {

        var i = 0

        while (i < input.length) {

            val ch = input[i]

            if (ch in ('\uD800'..'\uDBFF')) {

                // A high surrogate in the last position has no partner, so the string fails.
                if (i + 1 >= input.length) {
                    return false
                }

                // Combine the surrogate pair; the low surrogate is skipped only when the pair is an emoji
                val high = ch
                val low = input[i + 1]
                // E.g. D83D DE00 gives 0x10000 + 0x3D*0x400 + 0x200 = 0x1F600, which lies inside
                // the first range.
                val codePoint = 0x10000 + (high.code - 0xD800) * 0x400 + (low.code - 0xDC00)

                // If the pair is not an emoji, the next pass tests the low surrogate alone; it
                // lies in no range, so the string fails.
                if (isEmojiCodePoint(codePoint)) {
                    i += 1
                }

            } else if (!isEmojiCodePoint(ch.code) && ch != '\u200d') {
                return false
            }

            i += 1
        }

        return true
    }

    fun isEmojiCodePoint(codePoint: Int): Boolean {

        if (codePoint in 0x1F600..0x1F64F) {
            return true
        }

        if (codePoint in 0x1F300..0x1F5FF) {
            return true
        }

        if (codePoint in 0x1F680..0x1F6FF) {
            return true
        }

        if (codePoint in 0x1F1E6..0x1F1FF) {
            return true
        }

        if (codePoint in 0x2600..0x26FF) {
            return true
        }

        if (codePoint in 0x2700..0x27BF) {
            return true
        }

        if (codePoint in 0xFE00..0xFE0F) {
            return true
        }

        if (codePoint in 0x1F900..0x1F9FF) {
            return true
        }

        if (codePoint in 0x1F018..0x1F270) {
            return true
        }

        if (codePoint in 0xFE00..0xFE0F) {
            return true
        }

        if (codePoint in 0x238C..0x2454) {
            return true
        }

        if (codePoint in 0x20D0..0x20FF) {
            return true
        }

        return false
    }

}
