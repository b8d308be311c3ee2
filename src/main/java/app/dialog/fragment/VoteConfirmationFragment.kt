/*
 * Confirmation dialog that shows a message on a tinted background and reports the user's choice to
 * its target fragment through onActivityResult. onCreate copies the "text" and "color" arguments
 * into fields before onViewCreated applies them and wires the buttons. OK sends RESULT_OK and then
 * dismisses; cancelling the dialog sends RESULT_CANCELED.
 */
package app.dialog.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentGroupVoteConfirmationBinding

class VoteConfirmationFragment: BaseDialogFragment() {
    var messageText: String? = null
    var tintColor: String? = null

    /**
     * Bound to the view returned by onCreateView, so it is only usable from onViewCreated on.
     */
    val binding by viewBinding(FragmentGroupVoteConfirmationBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_group_vote_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvPollCandidateText.text = messageText
        // The "color" argument must be a string Color.parseColor accepts, such as "#RRGGBB";
        // otherwise this throws.
        binding.tvPollCandidateText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(tintColor))

        binding.btnOk.setOnClickListener {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    /**
     * dismiss() does not trigger onCancel, so the Cancel and Close buttons send no result; only a
     * cancel such as a back press reaches here.
     */
    override fun onCancel(dialog: DialogInterface) {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the fields are set when the views are filled.
        arguments?.run {
            messageText = getString("text")
            tintColor = getString("color")
        }
    }
}
