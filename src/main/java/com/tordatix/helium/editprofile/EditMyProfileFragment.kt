/*
 * Hosts a two-page profile editor in which a ViewPager2 and a TabLayout are kept in step, a Done
 * button, and the shared EditMyProfileViewModel. onViewCreated reads the requested tab from
 * arguments, installs the pager adapter, and links page and tab selection in both directions. It
 * then sends throttled Done taps and four view-model output streams to consumer objects that
 * receive this fragment. Each of these subscriptions is added to the disposables container from
 * BaseFragment.
 */
package com.tordatix.helium.editprofile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.viewmodel.BaseFragment
import app.editprofile.DoneClickConsumer
import app.editprofile.EditMyProfileFragment2
import app.editprofile.EditMyProfilePhotosFragment
import app.editprofile.EditMyProfileViewModel
import app.editprofile.ProceedDoneConsumer
import app.editprofile.PreviewMeConsumer
import app.editprofile.ProgressEnableConsumer
import app.editprofile.UpdateErrorConsumer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentEditMyProfileBinding
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * This screen shows the Profile of signed in user
 * which can be previewed & changed
 */
class EditMyProfileFragment : BaseFragment() {

    /** The log tag its Java listeners write under. */
    @JvmField
    val logTag: String = simpleName
    // region DATA BINDING

    /**
     * A Delegated property that lazily
     * binds the fragment's view to its ViewBinding
     */
    val binding: FragmentEditMyProfileBinding by viewBinding { fragment: Fragment ->
        FragmentEditMyProfileBinding.bind(fragment.requireView())
    }

    // endregion

    // region VIEW_MODELS
    /**
     * Lazily binds viewModel with the fragment
     */
    val viewModel: EditMyProfileViewModel by viewModel()
    // endregion

    // region FRAGMENT_INVOKE_LIFE_CYCLE

    /**
     * To create view of fragment, a layout resource is needed to provide
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_edit_my_profile,
            container,
            false
        )
    }

    /**
     * Setup ViewBinding , attach click listeners here
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same key as EXTRA_INPUT_SELECTED_TAB. If there are no arguments or the key is
        // absent, the result is 0, which is TAB_POSITION_PROFILE.
        val selectedTab = arguments?.getInt("extra-input-selected-tab", 0) ?: 0
        Log.d(simpleName, "onCreateView() -> selectedTab = $selectedTab")
        with(binding) {
            viewPager.setCurrentItem(selectedTab)
            // Passing childFragmentManager makes each page a child of this fragment, so a page can
            // reach this fragment through requireParentFragment.
            viewPager.adapter = ProfilePagerAdapter(childFragmentManager, lifecycle)
            viewPager.isUserInputEnabled = true
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tabLayout.selectTab(tabLayout.getTabAt(position), true)
                    // Whenever page 0, the profile text page, becomes selected, the soft keyboard
                    // is closed against the window token of this fragment's root view.
                    if (position == 0) {
                        val imm: InputMethodManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0);
                    }
                }
            }
            // This callback selects the matching tab, and that selection runs onTabSelected.
            // onTabSelected then sets the pager to the position it already shows, so the two
            // listeners reach the same page.
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // If the tab is null, the pager moves to page 0.
                    viewPager.setCurrentItem(tab?.position ?: 0)
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {

                }
            })

            // This call runs after the tab listener is attached, so selecting a tab other than the
            // current one goes through onTabSelected and moves the pager there. A tab that is
            // already selected only reaches the empty onTabReselected.
            tabLayout.selectTab(tabLayout.getTabAt(selectedTab), true)

            // throttleFirst passes one tap and then drops any tap in the next 1000 ms. For
            // example, taps at 0 ms and 300 ms produce one Done, and a tap at 1200 ms produces a
            // second one.
            RxView.clicks(btnDone)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(DoneClickConsumer(this@EditMyProfileFragment))
                    .addTo(disposables)
            // Each output is handed to a consumer built around this fragment, so the consumer can
            // act on its views and state.
            viewModel
                    .outputs
                    .previewMe()
                    .subscribe(PreviewMeConsumer(this@EditMyProfileFragment))
                    .addTo(disposables)

            viewModel
                    .outputs
                    .progressUpdateMyProfile()
                    .subscribe(ProgressEnableConsumer(this@EditMyProfileFragment))
                    .addTo(disposables)

            viewModel
                    .outputs
                    .proceedDone()
                    .subscribe(ProceedDoneConsumer(this@EditMyProfileFragment))
                    .addTo(disposables)

            viewModel
                    .outputs
                    .errorUpdateMyProfile()
                    .subscribe(UpdateErrorConsumer(this@EditMyProfileFragment))
                    .addTo(disposables)
        }

    }
    // endregion

    companion object {
        /** Argument naming the tab to open; read in onViewCreated. */
        const val EXTRA_INPUT_SELECTED_TAB = "extra-input-selected-tab"
        /** Pager position of the profile text tab (EditMyProfileFragment2). */
        const val TAB_POSITION_PROFILE = 0
    }

    inner class ProfilePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * The count is fixed at two, so the pager only requests positions 0 and 1 and never
         * reaches the plain Fragment branch below.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> EditMyProfileFragment2()
                1 -> EditMyProfilePhotosFragment()
                else -> Fragment()
            }
        }

    }
}
