package app.home.nearby

import com.tordatix.helium.datamodel.People

/**
 * Action that passes [hi] to the view holder's `markAsRead`.
 */
class NotifyHiItemAction(
    private val listener: HiPeopleAdapter.HiViewHolder,
    private val hi: People.Hi
) : () -> Unit {
    /**
     * Wrapping the call as a () -> Unit lets it be stored and run later.
     */
    override fun invoke() {
        listener.markAsRead(hi)
    }
}
