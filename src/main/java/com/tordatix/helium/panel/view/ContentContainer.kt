/*
 * A LinearLayout that defaults to vertical: the init block sets VERTICAL only when the XML gives
 * no android orientation, so an explicit horizontal in a layout still wins.
 */
package com.tordatix.helium.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The content part of a PanelSwitchLayout (message list and input bar) that shrinks when a panel
 * or the keyboard opens below it. Children stack vertically.
 */
class ContentContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        // A null attrs, as for a view built in code, also gets VERTICAL.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            orientation = VERTICAL
        }
    }
}
