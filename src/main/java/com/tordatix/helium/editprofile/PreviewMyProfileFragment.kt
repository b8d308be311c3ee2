package com.tordatix.helium.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.viewmodel.BaseFragment
import app.editprofile.EditMyProfileViewModel
import app.editprofile.PreviewMeConsumer2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentPreviewMyProfileBinding
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

/**
 * Preview page that shows the same profile output as the enclosing edit screen.
 */
class PreviewMyProfileFragment : BaseFragment() {

    /** The log tag its Java listeners write under. */
    @JvmField
    val logTag: String = simpleName
    /**
     * A Delegated property that lazily
     * binds the fragment's view to its ViewBinding
     */
    val binding: FragmentPreviewMyProfileBinding by viewBinding { fragment: Fragment ->
        FragmentPreviewMyProfileBinding.bind(fragment.requireView())
    }

    // region VIEW_MODELS
    /**
     * Lazily binds the parent fragment's viewModel with the fragment
     */
    private val viewModel: EditMyProfileViewModel by lazy {
        // Scoped to the parent fragment so both fragments get the same EditMyProfileViewModel;
        // throws if this fragment has no parent fragment.
        getKoin().getViewModel(
            owner = { ViewModelOwner.from(requireParentFragment()) },
            clazz = EditMyProfileViewModel::class
        )
    }
    // endregion

    /**
     * To create view of fragment, a layout resource is needed to provide
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_preview_my_profile,
            container,
            false
        )
    }

    /**
     * Subscribe to the viewModel outputs here
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First use of viewModel, so the shared instance is resolved here, after the view exists.
        viewModel.outputs.previewMe().subscribe(PreviewMeConsumer2(this@PreviewMyProfileFragment)).addTo(disposables)
    }
}
