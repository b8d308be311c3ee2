/*
 * Compound view that inflates a complaint layout into itself and shows or hides a single warning
 * TextView according to the message given to updateWarning.
 */
package com.tordatix.helium.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.tordatix.helium.R
import kotlin.text.isNullOrBlank

/**
 * custom component for complaints
 */
class ComplaintView : LinearLayout {
    var warningInfo: TextView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Throws during construction if the inflated layout has no warning_info TextView.
        warningInfo = LayoutInflater.from(context).inflate(R.layout.layout_complaint, this, true).findViewById<TextView>(R.id.warning_info)!!
        setWillNotDraw(false)
    }

    /**
     * Null or blank text hides the whole view and keeps the old text. Colours are applied in
     * either case, and a null colour argument leaves the current one unchanged.
     */
    fun updateWarning(s: String?, @ColorInt textColor: Int? = null, @ColorRes backgroundColorRes: Int? = null) {
        if (s.isNullOrBlank()) {
            setVisibility(View.GONE)
        } else {
            setVisibility(View.VISIBLE)
            warningInfo.text = s
        }
        backgroundColorRes?.let {
            warningInfo.setBackgroundResource(backgroundColorRes)
        }
        textColor?.let {
            warningInfo.setTextColor(it)
        }
    }
}
