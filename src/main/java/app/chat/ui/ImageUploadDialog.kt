/*
 * Shows a dialog whose description and optional title come from string resource ids in its
 * arguments. Its proceed and close buttons are wired to DialogOkClickListener and
 * DialogCancelClickListener, each given this dialog.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.DialogImageUploadBinding
import app.ui.base.BaseDialogFragment
import com.tordatix.helium.R
import by.kirich1409.viewbindingdelegate.viewBinding

class ImageUploadDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_image_upload, container, false)
    }

    /**
     * Binds lazily to the view built in onCreateView, so it can only be read once that view
     * exists, as in onViewCreated.
     */
    val binding by viewBinding { fragment: Fragment -> DialogImageUploadBinding.bind(fragment.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val messageResourceId = it.getInt("mesage_resource_id")
            binding.description.setText(messageResourceId)
        }
        arguments?.let {
            val titleResourceId = it.getInt("title_resource_id")
            // A missing title key reads as 0, which leaves the title with the visibility set in
            // the layout.
            if(titleResourceId != 0) {
                binding.title.setText(titleResourceId)
                binding.title.visibility = View.VISIBLE
            }
        }

        binding.btnProceed.setOnClickListener(DialogOkClickListener(this))
        binding.btnClose.setOnClickListener(DialogCancelClickListener(this))
    }

    companion object
}
