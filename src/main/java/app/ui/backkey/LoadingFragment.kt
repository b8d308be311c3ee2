/*
 * Full-screen loading screen that shows an optional message passed in its arguments under
 * LOADING_INFO_KEY, and stops taps on its container.
 */
package app.ui.backkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProgressLoadingBinding
import app.ui.base.BaseFragment
import com.tordatix.helium.R
import by.kirich1409.viewbindingdelegate.viewBinding

class LoadingFragment : BaseFragment() {

    /**
     * Binds lazily to the inflated view, so it is valid only after onCreateView.
     */
    private val binding by viewBinding { fragment: LoadingFragment -> ProgressLoadingBinding.bind(fragment.requireView()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_spinner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val loadingInfo = arguments?.getString(LOADING_INFO_KEY)
        // With no message argument, the layout's own text stays.
        loadingInfo?.let {
            binding.loadingInfoView.text = it
        }

        // Setting any click listener makes the container clickable, so taps stop there and do not
        // reach the views beneath it.
        binding.containerLayout.setOnClickListener(
            EmptyClickListener.INSTANCE
        )

    }

    companion object {

        @JvmField
        val TAG : String = LoadingFragment::class.java.simpleName

        /**
         * Public so callers can put the message into the arguments bundle.
         */
        const val LOADING_INFO_KEY = "loading_info"

    }

}
