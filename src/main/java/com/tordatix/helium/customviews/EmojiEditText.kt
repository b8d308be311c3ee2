/*
 * Restricts the field to emoji. Each edit passes first through a filter that drops non-emoji
 * input, then through one that drops any insertion once five emoji are already present.
 */
package com.tordatix.helium.customviews

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import app.emoji.reaction.EmojiUtils

/**
 * emoji emoji text filter
 */
class EmojiEditText: com.vanniktech.emoji.EmojiEditText {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        filters = arrayOf(
            EmojiOnlyFilter(), MaxEmojiFilter(5)
        )
    }

    inner class EmojiOnlyFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning null keeps the proposed text as it is, while an empty string discards it.
            val isEmoji = EmojiUtils.isEmojiString(source.toString())
            return if (isEmoji) {
                null
            } else {
                ""
            }
        }
    }

    inner class MaxEmojiFilter(val maxCount: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val emojiList = com.vanniktech.emoji.EmojiUtils.emojis(spanned.toString())
            // Counts only the field's current text, not the incoming text. With a limit of 5, a
            // field holding 4 emoji still accepts the next input.
            return if (emojiList.size < maxCount) {
                null
            } else {
                ""
            }
        }
    }
}
