/*
 * When the keyboard commits rich content into the edit text, hides the group chat fragment's
 * keyboard and panels.
 */
package app.chat.group

import androidx.core.view.inputmethod.InputContentInfoCompat
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.customviews.CommitEditText

class GroupCommitListener(val fragment: GroupsChatFragment) : CommitEditText.OnContentListener {
    override fun onContentReceived(content: InputContentInfoCompat) {
        fragment.hideKeyboardAndPanels()
    }
}
