/*
 * Inflates a removable tag layout and gives it a random palette color when it is created. Its
 * colors live in three hex string fields. nextColor overwrites them with '#'-prefixed palette
 * values, and applyColors strips the '#' and paints the drawable and the text, so applyColors must
 * run after any color change for it to show. myTag is built on first access and never rebuilt, so
 * later text or color edits don't reach it.
 */
package app.views.tags

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.MyTag
import com.vanniktech.emoji.EmojiTextView

@SuppressLint("ViewConstructor")
class TagView2(context: Context) : LinearLayout(context) {

    var textView: EmojiTextView
    var imgRemove: ImageView
    var onTagClickListener: OnTagClickListener? = null
    var mChildViews: MutableList<TagView2>? = null
    var myTagId: String = ""
    var position: Int = 0
    var tagBackgroundColor: String = ""
    var tagBorderColor: String = ""
    var tagTextColor: String = ""

    /**
     * A null view tag passes through, but a tag that is not an Int throws ClassCastException.
     */
    val myTag: MyTag by lazy {
        MyTag(
            myTagId,
            textView.text.toString(),
            tagBackgroundColor,
            tagTextColor,
            tag as Int?
        )
    }

    init {
        val rootView = LayoutInflater.from(getContext())
            .inflate(R.layout.layout_removable_tagview, this, true)
        textView = rootView.findViewById<EmojiTextView>(R.id.tv_text)!!
        imgRemove = rootView.findViewById<ImageView>(R.id.img_remove)!!
        setWillNotDraw(false)

        // Math.random() is always below 1, so this truncates to an index from 0 to 9.
        TagColor.values()[(10 * Math.random()).toInt()].apply {
            tagTextColor = textColor
            tagBackgroundColor = backgroundColor
            tagBorderColor = borderColor
        }
    }

    fun applyColors() {
        // mutate() keeps the recolor from affecting other views that share this drawable.
        val drawable = textView.background.mutate() as GradientDrawable

        // White tags get a black border so they stay visible
        tagBorderColor = if (tagBackgroundColor.replace("#", "").equals("#FFFFFF".replace("#", ""), ignoreCase = true)) {
            "#000000"
        } else {
            tagBackgroundColor
        }

        // Stored colors end up without '#', so each parse below adds it back.
        tagBackgroundColor = tagBackgroundColor.replace("#", "")
        tagBorderColor = tagBorderColor.replace("#", "")
        tagTextColor = tagTextColor.replace("#", "")

        drawable.setColor(android.graphics.Color.parseColor("#$tagBackgroundColor"))
        drawable.setStroke(2, android.graphics.Color.parseColor("#$tagBorderColor"))
        textView.setTextColor(Color.parseColor("#$tagTextColor"))
    }

    // Moves to the palette color after the current background, wrapping to the first
    fun nextColor() {
        val r = if (tagBackgroundColor == null) {
            0
        } else {
            // Matching ignores case and a missing '#'. A color that matches nothing counts as
            // index 0, so it advances to index 1.
            TagColor.values().withIndex().lastOrNull {
                it.value.backgroundColor.uppercase() == "#${
                    tagBackgroundColor.replace(
                        "#",
                        ""
                    ).uppercase()
                }"
            }?.index ?: 0
        }.let {
            val nextIndex = it + 1
            // For example, LILAC at 9 gives 10, which wraps to SKY_BLUE at 0.
            if (nextIndex <= 9) nextIndex else 0
        }

        TagColor.values()[r].apply {
            tagTextColor = textColor
            tagBackgroundColor = backgroundColor
            tagBorderColor = borderColor
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

    interface OnTagClickListener {

        fun onTagClick(myTag: MyTag)

        fun onTagLongClick(myTag: MyTag)

        fun onTagRemoved(myTag: MyTag)
    }
}
