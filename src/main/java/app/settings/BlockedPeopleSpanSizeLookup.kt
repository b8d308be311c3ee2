package app.settings

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the header row (view type 0) all three spans and every other item a single span.
 *
 * @param view The recycler view whose adapter is asked for the view types.
 */
class BlockedPeopleSpanSizeLookup(private val view: RecyclerView) :
    GridLayoutManager.SpanSizeLookup() {

    /**
     * With no adapter attached, type 1 is assumed, so each position takes one span. The header
     * fills a row only in a three-column grid.
     */
    override fun getSpanSize(position: Int) = when (view.adapter?.getItemViewType(position) ?: 1) {
        0 -> 3
        else -> 1
    }
}
