/*
 * Handles a tap on a person by logging it and showing a dialog that asks whether to unblock them.
 * The cancel button goes to DialogCloseClickListener.INSTANCE. The unblock button passes the
 * fragment and the tapped person to a new ConversationRemoveClickListener.
 */
package app.settings

import android.util.Log
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.People

class RemovedPeopleClickHandler(private val fragment: BlockedPeopleFragment) :
    (People.Conversation) -> Unit {

    override fun invoke(people: People.Conversation) {
        Log.d(fragment.simpleName, "onClickRemovedPeople:: people = $people")

        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme).apply {

            setMessage(R.string.blocked_people_dialog_prompt)
            setNegativeButton(R.string.cancel_text, DialogCloseClickListener.INSTANCE)
            setPositiveButton(R.string.unblock, ConversationRemoveClickListener(fragment, people))

        }.show()
    }
}
