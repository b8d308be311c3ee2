package app.ui.backkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ProgressLoadingBinding
import app.ui.base.BaseFragment
import com.tordatix.helium.R
import f.r.p0.a

class LoadingFragment : BaseFragment() {

    private val binding by a.y(this) { ProgressLoadingBinding.bind(it.requireView()) }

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
        // Text is set only when a label was passed. Otherwise the layout's own text stays.
        loadingInfo?.let {
            binding.loadingInfoView.text = it
        }

        // Setting any click listener makes the container clickable. Taps are consumed here instead
        // of reaching views behind it.
        binding.containerLayout.setOnClickListener(
            EmptyClickListener
        )

    }

    companion object {

        private val TAG : String = LoadingFragment::class.java.simpleName

        const val LOADING_INFO_KEY = "loading_info"

    }

}
