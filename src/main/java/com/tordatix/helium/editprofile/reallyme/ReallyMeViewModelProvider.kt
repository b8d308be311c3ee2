package com.tordatix.helium.editprofile.reallyme

import androidx.fragment.app.Fragment
import b.a.a.e.reallyme.ReallyMeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ReallyMeViewModelProvider(
    private val fragment: Fragment
) : () -> ReallyMeViewModel {
    /**
     * Resolved through Koin for this fragment, with no qualifier and no parameters.
     */
    override fun invoke() = fragment.getViewModel(ReallyMeViewModel::class, null, null)
}
