/*
 * Applies one progress change of the random person search to NearbyPeopleFragment: it stores the
 * flag on the fragment, then lets refreshPrompts redraw the prompt rows from it.
 */
package app.home.nearby

/** Coroutine body for [NearbyPeopleFragment.takeProgressGetRandomPerson]. */
internal class ProgressRandomPersonTask(
    private val fragment: NearbyPeopleFragment,
    private val inProgress: Boolean
) {
    /**
     * While Helium Pop searches, the list's loading row replaces the Helium Pop prompt, and the
     * list is taken to that row so the user sees the search running.
     */
    operator fun invoke() {
        fragment.randomPersonInProgress = inProgress
        fragment.refreshPrompts()
        if (inProgress) {
            // The row is the adapter's last position; ending the search does not scroll back.
            fragment.binding.recyclerView.smoothScrollToPosition(fragment.adapter.itemCount - 1)
        }
    }
}
