package app.chat.group

import com.tordatix.helium.datamodel.Groups

/**
 * Forwards a selected group to the fragment's view model, so it keeps a reference to the
 * fragment.
 */
class OnGroupUpdated(private val fragment: GroupsListFragment) : (Groups) -> Unit {

    override fun invoke(group: Groups) {
        fragment.viewModel.inputs.onGroupNavigated(group)
    }
}
