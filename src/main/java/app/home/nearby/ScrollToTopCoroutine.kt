/*
 * Waits 250 ms, then scrolls the fragment's list back to its first item.
 */
package app.home.nearby

import kotlinx.coroutines.delay

internal suspend fun scrollToTop(fragment: NearbyPeopleFragment) {
    delay(250)
    fragment.binding.recyclerView.layoutManager?.scrollToPosition(0)
}
