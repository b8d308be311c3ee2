/*
 * Presents a dynamic-link verification as a dialog. onViewCreated reads a DynamicLinkVerification
 * parcelable from the arguments and fills the title and description from it. The item's type code
 * then sets the header text and whether the No button is visible. Each of the three buttons gets a
 * listener that holds this dialog.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.DialogInstantSignupBinding
import app.ui.base.BaseDialogFragment
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.JoinTokenType

class InstantSignupDialog : BaseDialogFragment() {

    companion object InstantSignupFactory {

        private const val LINK_VERIFICATION_DATA = "link_verification_data"
    }

    private var dialogType: DynamicLinkVerification? = null

    private val binding: DialogInstantSignupBinding by ViewBindingDelegate(this, InstantSignupBinder())

    class InstantSignupBinder : (Fragment) -> DialogInstantSignupBinding {

        override fun invoke(fragment: Fragment): DialogInstantSignupBinding {
            return DialogInstantSignupBinding.bind(fragment.requireView())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_instant_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves dialogType null when the argument is missing or has another type.
        // The texts then keep their layout values, but the button listeners are still attached.
        dialogType = arguments?.getParcelable(LINK_VERIFICATION_DATA) as? DynamicLinkVerification

        dialogType?.let {
            binding.title.text = it.title
            binding.description.text = it.description

            // A type code that matches neither INSTANT_SIGNUP nor PROMOTION changes neither the
            // header nor the No button.
            when(it.type){
                JoinTokenType.INSTANT_SIGNUP.code -> {
                    binding.header.setText(R.string.instant_signup)
                    binding.btnNo.visibility = View.VISIBLE
                }
                JoinTokenType.PROMOTION.code -> {
                    binding.header.setText(R.string.promotion)
                    // GONE is used rather than INVISIBLE, so the hidden button takes up no space
                    // in the layout.
                    binding.btnNo.visibility = View.GONE
                }
            }
        }

        binding.btnClose.setOnClickListener(
            CloseClickListener(this)
        )
        binding.btnProceed.setOnClickListener(
            CancelClickListener(this)
        )
        binding.btnNo.setOnClickListener(
            ExitClickListener(this)
        )
    }
}
