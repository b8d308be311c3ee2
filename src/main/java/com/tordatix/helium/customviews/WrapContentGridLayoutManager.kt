/*
 * GridLayoutManager subclass that logs an IndexOutOfBoundsException thrown during layout instead
 * of letting it propagate, and turns off predictive item animations.
 */
package com.tordatix.helium.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * replacement of [GridLayoutManager] to prevent crash
 */
class WrapContentGridLayoutManager : GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)


    /**
     * Lays out children, swallowing an IndexOutOfBoundsException thrown by RecyclerView.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("TAG", "catch an IndexOutOfBoundsException in RecyclerView")
        }
    }

    /**
     * Disable predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        // With false, RecyclerView skips the pre-layout pass that predictive animations rely on.
        return false
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
