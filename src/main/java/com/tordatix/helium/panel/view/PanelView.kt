/*
 * Adds an optional trigger id to a plain FrameLayout and an open flag that other code sets.
 * getTriggerViewId falls back to the panel's own id while nothing is stored; for example, a stored
 * NO_ID with an id of 42 yields 42.
 */
package com.tordatix.helium.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One panel of a PanelContainer, shown in place of the soft keyboard. It is keyed by the id of the
 * view that opens it; until one is set, that is the panel's own id.
 */
class PanelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private var triggerViewId: Int = NO_ID

    /**
     * True while this panel is the one the PanelSwitchHelper has opened.
     */
    @JvmField
    var isPanelOpen: Boolean = false

    fun getTriggerViewId(): Int = if (triggerViewId == NO_ID) id else triggerViewId

    /**
     * Passing NO_ID restores the fallback to the panel's own id.
     */
    fun setTriggerViewId(viewId: Int) {
        triggerViewId = viewId
    }
}
