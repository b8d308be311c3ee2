/*
 * Spinner dialog with an optional label, built through create(), which stores the label and a
 * cancellable flag in its arguments. onCreate sets a full-screen style, onCreateDialog makes the
 * window transparent without dimming and applies the cancellable flag, and onViewCreated shows the
 * label. When the dialog is not cancellable, BackKeyListener is installed as its key listener;
 * otherwise it has no key listener.
 */
package app.ui.backkey

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.ProgressLoadingBinding
import com.tordatix.helium.R
import by.kirich1409.viewbindingdelegate.viewBinding

class ProgressDialogFragment : DialogFragment() {


    /**
     * Binds lazily to the view inflated in onCreateView.
     */
    private val binding by viewBinding { fragment: ProgressDialogFragment -> ProgressLoadingBinding.bind(fragment.requireView()) }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.apply {
            // Clearing the background and the dim flag lets only the spinner layout show over the
            // screen behind it.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.statusBarColor = ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
            // Touches outside never cancel the dialog, whatever the cancellable flag says.
            setCanceledOnTouchOutside(false)
            // The default of true applies only when arguments are null; if arguments exist without
            // this key, getBoolean returns false.
            val isCancellable = arguments?.getBoolean(EXTRA_INPUT_PROGRESS_IS_CANCELLABLE) ?: true
            setCancelable(isCancellable)
            // e.g. create("Saving", false) gives a dialog that cannot be cancelled and has
            // BackKeyListener installed.
            if (!isCancellable)
                setOnKeyListener(BackKeyListener.INSTANCE)
            else setOnKeyListener(null)
        }
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog for the style to apply to the dialog.
        setStyle(STYLE_NORMAL, R.style.Spinner_FullScreen_DialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_spinner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialogLayout = binding.rootView

        val loadingInfoText = binding.loadingInfoView
        // A null label clears the text.
        loadingInfoText.text = arguments?.getString(EXTRA_INPUT_PROGRESS_LABEL)


    }

    companion object {

        @JvmField
        val TAG: String = ProgressDialogFragment::class.java.simpleName

        private const val EXTRA_INPUT_PROGRESS_LABEL = "extra-input-progress-label"
        private const val EXTRA_INPUT_PROGRESS_IS_CANCELLABLE = "extra-input-progress-is-cancellable"

        /**
         * With the defaults, the dialog has no label and can be cancelled; both values are always
         * written, so onCreateDialog reads the flag that was passed.
         */
        fun create(
            label: String? = null,
            isCancellable: Boolean = true
        ): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                arguments =
                    bundleOf(
                        EXTRA_INPUT_PROGRESS_LABEL to label,
                        EXTRA_INPUT_PROGRESS_IS_CANCELLABLE to isCancellable
                    )
            }
        }
    }


}
