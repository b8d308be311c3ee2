package app.chat.group

import app.dialog.fragment.VoteConfirmationFragment
import com.tordatix.helium.chat.group.GroupsChatFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Block that shows the vote confirmation dialog on the fragment's parent fragment manager.
 */
fun voteConfirmationBlock(
    dialog: VoteConfirmationFragment, fragment: GroupsChatFragment
): suspend CoroutineScope.() -> Unit = {
    dialog.show(
        fragment.parentFragmentManager, VoteConfirmationFragment::class.java.simpleName
    )
}
