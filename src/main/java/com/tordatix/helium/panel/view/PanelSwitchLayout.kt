/*
 * A LinearLayout whose init block makes it vertical unless the layout XML sets an android
 * orientation attribute itself.
 */
package com.tordatix.helium.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of a chat screen's switchable area: a ContentContainer above a PanelContainer. Children
 * stack vertically, so the content takes what the open panel leaves.
 */
class PanelSwitchLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        // Also applies when attrs is null, so a view created in code stacks its children
        // vertically.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            orientation = VERTICAL
        }
    }
}
