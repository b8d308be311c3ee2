/*
 * Applies one page of a nearby-people fetch response to the fragment's list screen, writing
 * straight into the fragment's binding, adapter and flags. The response's qty, maxQty, totalPages
 * and page must be non-null, or the unwrapping throws before any UI changes. The scroll listener
 * is removed first and added back only while more pages remain, so paging stops at the last page.
 * On the last page, after a short pause, the extra-people upgrade state is passed to the fragment
 * before the loading and empty views are hidden.
 */
package app.home.nearby

import android.util.Log
import android.view.View
import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.UpgradeType
import kotlinx.coroutines.delay

/** Coroutine body for [NearbyPeopleFragment.takeNearbyPeopleList]. */
internal class TakeNearbyPeopleCoroutine(
    private val response: FetchPeopleResponse<People.Nearby>,
    private val fragment: NearbyPeopleFragment,
) {
    suspend fun takeNearbyPeopleList() {
        val peopleList = response.data
        val qty = response.qty!!
        val maxQty = response.maxQty!!
        val totalPages = response.totalPages!!
        val groups = response.topGroup
        val page = response.page!!

        Log.d(
            fragment.simpleName,
            "takeNearbyPeopleList() -> peopleList = $peopleList",
        )
        Log.d(fragment.simpleName, "takeNearbyPeopleList() -> qty = $qty")
        Log.d(fragment.simpleName, "takeNearbyPeopleList() -> maxQty = $maxQty")
        Log.d(fragment.simpleName, "takeNearbyPeopleList() -> totalPages = $totalPages")
        Log.d(fragment.simpleName, "takeNearbyPeopleList() -> page = $page")

        // Clearing before adding keeps at most one copy of the paging listener attached across
        // repeated calls.
        fragment.binding.recyclerView.clearOnScrollListeners()
        fragment.adapter.setItems(peopleList, groups)
        fragment.binding.refreshLayout.isEnabled = true

        // For example, page 2 of 3 attaches the listener again, while page 3 of 3 leaves it off.
        if (page < totalPages) {
            fragment.binding.recyclerView.addOnScrollListener(fragment.onScrollListener)
        }

        fragment.binding.recyclerView.visibility = View.VISIBLE

        fragment.reachToListBottom = page >= totalPages
        if (fragment.reachToListBottom) {
            val me = fragment.preferences.me
            // A null user or no label match counts as having no upgrade.
            val hasExtraPeopleUpgrade =
                me
                    ?.upgrades
                    ?.firstOrNull { upgrade ->
                        upgrade.name == UpgradeType.EXTRA_PEOPLE.label
                    } != null

            // A qty equal to maxQty already counts as reaching the limit.
            fragment.reachToMaxQty = qty >= maxQty

            delay(500)
            fragment.takeHasExtraPeopleUpgrade2(hasExtraPeopleUpgrade)

            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.GONE
        } else {
            fragment.binding.loadingView.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.GONE
        }
    }
}
