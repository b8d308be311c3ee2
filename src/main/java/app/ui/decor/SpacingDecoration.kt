/*
 * Adds a uniform inset around each RecyclerView item through getItemOffsets, which RecyclerView
 * consults when laying out every child.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
        private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams

        params.viewLayoutPosition
        // Offsets are in pixels and add up between neighbours: with spacing 8, two adjacent items
        // sit 16 apart, while the first and last items sit 8 from the list edge.
        with(outRect) {

            // Clear out the rect.
            set(0, 0, 0, 0)

            // Left.
            left = spacing
            // Right.
            right = spacing
            // Bottom.
            bottom = spacing
            // Top.
            top = spacing
        }
    }
}
