package com.tordatix.helium.editprofile.reallyme

import androidx.fragment.app.Fragment
import b.a.a.e.reallyme.ReallyMeViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ReallyMeViewModelProvider(
    private val fragment: Fragment
) : () -> ReallyMeViewModel {
    /**
     * Resolved through Koin for the fragment's activity, with no qualifier and no parameters, so
     * the fragment shares ReallyMeActivity's view model, which opens the preview.
     */
    override fun invoke() = fragment.getViewModel(
        owner = { ViewModelOwner.from(fragment.requireActivity()) },
        clazz = ReallyMeViewModel::class
    )
}
