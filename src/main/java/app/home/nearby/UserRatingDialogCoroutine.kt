/*
 * Shows the rating dialog on the fragment's parent fragment manager, tagged with the dialog
 * class's simple name.
 */
package app.home.nearby

import app.rating.RatingDialogFragment

/** Coroutine body for [NearbyPeopleFragment.showUserRatingDialog]. */
internal class UserRatingDialogCoroutine(
    private val dialog: RatingDialogFragment,
    private val fragment: NearbyPeopleFragment,
) {
    fun invokeSuspend() {
        dialog.show(fragment.parentFragmentManager, RatingDialogFragment::class.java.simpleName)
    }
}
