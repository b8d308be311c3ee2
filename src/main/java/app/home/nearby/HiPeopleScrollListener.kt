/*
 * Keeps pull-to-refresh enabled only while the list's first visible row is position 0, checking on
 * each scroll state change; otherwise it turns refresh off, writing isEnabled only if it is still
 * on.
 */
package app.home.nearby

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class HiPeopleScrollListener(
    private val rvLayoutMgr: LinearLayoutManager,
    private val fragment: HiPeopleFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (rvLayoutMgr.findFirstVisibleItemPosition() == 0) {
            fragment.binding.refreshLayout.isEnabled = true
        } else {
            if (fragment.binding.refreshLayout.isEnabled)
                fragment.binding.refreshLayout.isEnabled = false
        }
    }
}
