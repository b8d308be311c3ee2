package app.chat.group

import com.tordatix.helium.datamodel.Groups

/**
 * Forwards a selected group to the fragment's travelViewModel, so it keeps a reference to the
 * fragment.
 */
class OnGroupUpdated(private val fragment: GroupsListFragment) : (Groups) -> Unit {

    override fun invoke(group: Groups) {
        fragment.travelViewModel.inputs.onGroupNavigated(group)
    }
}
