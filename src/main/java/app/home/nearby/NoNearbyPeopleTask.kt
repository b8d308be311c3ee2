/*
 * Switches NearbyPeopleFragment to its empty state as a suspending step. It first resets the list,
 * scroll paging and paging flags on the fragment, then redraws the prompt rows after a pause, and
 * finally swaps the loading view for the empty view.
 */
package app.home.nearby

import android.util.Log
import android.view.View
import kotlinx.coroutines.delay

/** Coroutine body for [NearbyPeopleFragment.takeNoNearbyPeople]. */
internal class NoNearbyPeopleTask(private val fragment: NearbyPeopleFragment) {
    /**
     * Shows the empty state: the list is emptied (its prompt rows stay), paging stops and the
     * Helium Pop prompt is offered as the list's end.
     */
    suspend operator fun invoke() {
        Log.d(fragment.simpleName, "takeNoNearbyPeople() -> showing the empty state")
        // Nothing is left to page through.
        fragment.binding.recyclerView.clearOnScrollListeners()
        fragment.adapter.setItems(emptyList(), null)
        // Pull to refresh stays enabled, so the user can try again from the empty state.
        fragment.binding.refreshLayout.isEnabled = true
        fragment.binding.recyclerView.visibility = View.VISIBLE
        fragment.reachToListBottom = true
        fragment.reachToMaxQty = false

        // Same pause as a last page before the prompts are redrawn.
        delay(500)
        // Redrawn after the pause, with the upgrade flag the fragment already holds.
        fragment.takeHasExtraPeopleUpgrade2(fragment.hasExtraPeopleUpgrade)

        fragment.binding.loadingView.visibility = View.GONE
        fragment.binding.emptyView.visibility = View.VISIBLE
    }
}
