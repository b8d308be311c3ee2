/*
 * Rebuilds a wrapping profile header as a row of bold text chips, one per non-empty field, each
 * with a small icon at its start. populateHeader clears the layout first, so repeated calls
 * replace the chips instead of appending to them, then adds age, height, smoking and occupation in
 * that fixed order. ViewNode pairs a chip view with its value and a following view, and defines
 * value equality over those three.
 */
package app.profile.detail

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.tordatix.helium.R
import com.vanniktech.emoji.EmojiTextView

object ProfileHeaderBuilder {

    /**
     * One chip of the profile header: its view, the text it shows and an optional icon.
     */
    data class HeaderItem(val view: TextView, val text: String?, val icon: Drawable?)

    fun populateHeader(
        flProfileHeader: FlexboxLayout,
        context: Context?,
        age: String?,
        height: String?,
        smoking: String?,
        occupationStr: String
    ) {
        /**
         * Because the layout is cleared first, a field that became empty since the last call loses
         * its chip.
         */
        flProfileHeader.removeAllViews()
        /**
         * TextUtils.isEmpty is true for both null and zero-length text, so either one skips the
         * chip.
         */
        if (!TextUtils.isEmpty(age)) {
            (LayoutInflater.from(context)
                .inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView)
                .apply {
                    // The arguments are start, top, end and bottom: the field icon on the left, a
                    // blank-space drawable on the right, and nothing above or below.
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cake_tiny, 0, R.drawable.ic_blank_space, 0)
                    flProfileHeader.addView(this)
                    // Passing the current typeface keeps its family and only adds the bold style.
                    this.setTypeface(this.getTypeface(), Typeface.BOLD)
                    this.setText("$age")
                }
        }
        if (!TextUtils.isEmpty(height)) {
            (LayoutInflater.from(context)
                .inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView)
                .apply {
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_height_tiny, 0, R.drawable.ic_blank_space, 0)
                    flProfileHeader.addView(this)
                    this.setTypeface(this.getTypeface(), Typeface.BOLD)
                    this.setText("$height")
                }
        }
        if (!TextUtils.isEmpty(smoking)) {
            (LayoutInflater.from(context)
                .inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView)
                .apply {
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smoking_tiny, 0, R.drawable.ic_blank_space, 0)
                    flProfileHeader.addView(this)
                    this.setTypeface(this.getTypeface(), Typeface.BOLD)
                    this.setText("$smoking")
                }
        }
        if (!TextUtils.isEmpty(occupationStr)) {
            (LayoutInflater.from(context)
                .inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView)
                .apply {
                    this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_occupation, 0, R.drawable.ic_blank_space, 0)
                    flProfileHeader.addView(this)
                    this.setTypeface(this.getTypeface(), Typeface.BOLD)
                    this.setText("$occupationStr")
                }
        }
    }

    class ViewNode(
        val currentView: EmojiTextView,
        val value: String?,
        nextView: EmojiTextView?
    ) {
        /**
         * Because nextView takes part in equals and hashCode, changing it while a node sits in a
         * hash set or serves as a map key makes that entry impossible to find.
         */
        var nextView: EmojiTextView? = null

        override fun toString(): String {
            return "ViewNode(currentView=$currentView, value=$value, nextView=$nextView)"
        }

        /**
         * Equality covers the current view, the value and the nextView property, the same fields
         * that hashCode combines.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewNode) return false
            if (currentView != other.currentView) return false
            if (value != other.value) return false
            if (nextView != other.nextView) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier combination, with 0 for null fields: for a view hash h with
         * null value and nextView, the result is 31 * 31 * h = 961h.
         */
        override fun hashCode(): Int {
            var result = currentView.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (nextView?.hashCode() ?: 0)
            return result
        }
    }
}
