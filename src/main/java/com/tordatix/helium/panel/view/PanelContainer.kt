/*
 * After inflation, indexes every child PanelView in a SparseArray keyed by its trigger view id and
 * hides each one, so all panels start gone and can later be looked up by the id of their trigger
 * view. Any child that is not a PanelView makes inflation fail with a RuntimeException.
 */
package com.tordatix.helium.panel.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout

class PanelContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Null until onFinishInflate runs, and empty when the layout has no children.
     */
    var panelSparseArray: SparseArray<PanelView>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        panelSparseArray = SparseArray<PanelView>()
        val childCount: Int = this.getChildCount()
        if (childCount > 0) {
            var i: Int = 0
            while (true) {
                val childAt: View = this.getChildAt(i)
                if (childAt is PanelView) {
                    val panelView: PanelView = childAt
                    panelSparseArray!!.put(panelView.getTriggerViewId(), childAt)
                    childAt.setVisibility(GONE)
                    val i1: Int = i + 1
                    if (i1 >= childCount) {
                        return
                    }
                    i = i1
                } else {
                    throw RuntimeException("PanelContainer -- PanelContainer's child should be PanelView")
                }
            }
        }
    }
}
