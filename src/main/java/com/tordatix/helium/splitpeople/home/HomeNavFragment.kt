/*
 * Hosts the home screen: a pager whose pages are switched only through the bottom navigation bar,
 * a horizontal strip of conversations, and a set of view model streams. Each stream feeds a
 * separate handler object that is given this fragment. onViewCreated wires the pager, list,
 * keyboard listener and subscriptions, then marks the screen active and shows the welcome dialog
 * at most once. The account icon fields are shared state: updateAccountIcons rewrites them, and
 * onViewCreated turns them into drawables. onDestroyView detaches the keyboard listener from the
 * NavController, which outlives the view.
 */
package com.tordatix.helium.splitpeople.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.actions.MyAccountFragment
import app.chat.group.GroupsListFragment
import app.core.viewmodel.BaseFragment
import app.home.nearby.AccountIconUpdater
import app.home.nearby.WelcomeDialogFragment
import app.home.nearby.ChatNavigationConsumer
import app.home.nearby.ConversationAdapter
import app.home.nearby.ConversationsErrorObserver
import app.home.nearby.ConversationsProgressObserver
import app.home.nearby.ConversationsUpdateConsumer
import app.home.nearby.HiPeopleFragment
import app.home.nearby.HomeNavBottomNavListener
import app.home.nearby.HomeNavTabSelector
import app.home.nearby.HomeNavViewModel
import app.home.nearby.KeyboardHideNavListener
import app.home.nearby.LocationServiceIconConsumer
import app.home.nearby.LocationServicesMapper
import app.home.nearby.MeUpdateObserver
import app.home.nearby.NearbyPeopleFragment
import app.home.nearby.PendingHiConsumer
import app.prefs.store.PreferenceStore
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentHomeNavBinding
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeNavFragment: BaseFragment() {

    /**
     * Pager positions used by createFragment; position 0 is the nearby people page and has no
     * constant.
     */
    companion object {
        const val TAB_INDEX_HI_PEOPLE = 1
        const val TAB_INDEX_GROUPS = 2
        const val BOTTOM_TAB_INDEX_MY_ACCOUNT = 3

        // The same positions under the names the Java helpers of this screen use.
        const val hiPeopleTab = TAB_INDEX_HI_PEOPLE
        const val groupsTab = TAB_INDEX_GROUPS
        const val accountTab = BOTTOM_TAB_INDEX_MY_ACCOUNT
    }

    /**
     * Binds the view already inflated in onCreateView, so it works only while the view exists;
     * requireView throws before onCreateView returns or after the view is destroyed.
     */
    val binding: FragmentHomeNavBinding by viewBinding { fragment: Fragment ->
        FragmentHomeNavBinding.bind(fragment.requireView())
    }

    /**
     * NONE skips locking, so this must only be first read from one thread.
     */
    val preferences: PreferenceStore by lazy(LazyThreadSafetyMode.NONE) {
        get<PreferenceStore>()
    }

    val viewModel: HomeNavViewModel by lazy {
        getViewModel<HomeNavViewModel>()
    }

    /**
     * Inflated once and reused as the view of every hint toast; attachToRoot is false, so the
     * coordinator only supplies layout parameters.
     */
    val toastView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.toast_people_conversation_hint, binding.coordinator, false)
    }

    /**
     * Resource ids rewritten by updateAccountIcons; onViewCreated reads them once to build the
     * drawables handed to AccountIconUpdater.
     */
    var accountIcon = R.drawable.ic_menu_myaccount
    var accountIconSelected = R.drawable.ic_menu_myaccount_selected
    var isNinja : Boolean = false
    var isLocationBlocked = false
    var isPinkBubble : Boolean = false

    var contentView: View? = null
    val navController: NavController get() = findNavController()
    @JvmField
    var conversationAdapter: ConversationAdapter? = null
    private var keyboardHideNavListener: KeyboardHideNavListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(simpleName, "onActivityResult() -> requestCode = $requestCode")

        when (requestCode) {
            // Matches the request code given to WelcomeDialogFragment in onViewCreated.
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(simpleName, "onActivityResult() -> REQUEST_CODE_ADD_PHOTOS -> resultCode OK")
                    // Navigating only while this fragment is the current destination and attached
                    // keeps the action lookup from failing when a result arrives after the user
                    // has moved on; tab 1 is preselected on the profile screen.
                    if (navController.currentDestination?.id == R.id.homeNavFragment && isAdded) {
                        navController.navigate(R.id.action_homeNavFragment_to_editMyProfileFragment, bundleOf(
                            "extra-input-selected-tab" to 1
                        ))
                    }
                } else {
                    Log.d(simpleName, "onActivityResult() -> REQUEST_CODE_INCOMPLETE_INFO_PROMPT -> resultCode NOT OK...")
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swiping is off, so pages change only through the bottom bar; one neighbouring page is
        // kept alive off screen.
        binding.viewPagerHome.isUserInputEnabled = false
        binding.viewPagerHome.offscreenPageLimit = 1
        binding.viewPagerHome.adapter = HomeFragmentAdapter(childFragmentManager, lifecycle)
        binding.bottomNavView.setOnNavigationItemSelectedListener(HomeNavBottomNavListener(this))

        // Set after the listener is installed, so this first selection also goes through
        // HomeNavBottomNavListener.
        binding.bottomNavView.selectedItemId = R.id.nearbyPeopleFragment

        //Create View for Recycler
        binding.rvConversations.setHasFixedSize(true)

        binding.rvConversations.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // getFirstConversation shows the shared toastView centered for a short duration;
        // conversation taps are forwarded to the view model.
        conversationAdapter = ConversationAdapter(
            conversationClick = { conversation -> viewModel.inputs.conversationClicked(conversation) },
            getFirstConversation = {
                val t = Toast(requireContext())
                t.view = toastView
                t.duration = Toast.LENGTH_SHORT
                t.setGravity(Gravity.CENTER, 0, 0)
                t.show()
            })
        binding.rvConversations.adapter = conversationAdapter

        // No item animator, so list updates redraw without change animations.
        binding.rvConversations.itemAnimator = null

        // The safe cast gives null when there is no context or the service has another type; the
        // listener then receives a null manager.
        val inputManager = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        val keyboardListener = KeyboardHideNavListener(this, inputManager, view)
        // Kept so onDestroyView can remove it; without that, each view recreation would add
        // another listener to the longer-lived NavController.
        keyboardHideNavListener = keyboardListener
        navController
            .addOnDestinationChangedListener(keyboardListener)

        // Every subscription goes into disposables from BaseFragment, which decides when they are
        // cleared.
        viewModel.outputs.realtimeMeUpdates()
            .subscribe(MeUpdateObserver(this))
            .addTo(disposables)

        viewModel.outputs.progressFetchConversations()
            .subscribe(ConversationsProgressObserver(this))
            .addTo(disposables)

        viewModel.outputs.peopleConversations()
            .subscribe(ConversationsUpdateConsumer(this))
            .addTo(disposables)

        viewModel.outputs.errorFetchConversations()
            .subscribe(ConversationsErrorObserver(this))
            .addTo(disposables)

        viewModel.outputs.navigateToChat()
            .subscribe(ChatNavigationConsumer(this))
            .addTo(disposables)

        viewModel.outputs.pendingHi()
            .subscribe(PendingHiConsumer(this))
            .addTo(disposables)

        // Another destination can put an Int under "selected" in this entry's saved state to
        // choose a tab on return; observing with viewLifecycleOwner stops delivery when the view
        // is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("selected")
            ?.observe(viewLifecycleOwner, HomeNavTabSelector(this))

        // Sent only after all outputs above are subscribed.
        viewModel.inputs.screenActive(true)

        // distinctUntilChanged passes only changes of the mapped value, so the icon consumer does
        // not run again for repeated equal values.
        preferences.lastLocationChanges()
            .map(LocationServicesMapper.INSTANCE)
            .distinctUntilChanged()
            .subscribe(LocationServiceIconConsumer(this))
            .addTo(disposables)

        // A null flag counts as not shown. It is set to true right away, even if the dialog is
        // already present or never reaches resume, so the prompt is attempted at most once.
        if (preferences.incompleteInfoPromptShown != true) { // if not set
            val welcomeDialog = WelcomeDialogFragment()
            welcomeDialog.setTargetFragment(this, 2)
            // The tag check stops a second dialog when the view is recreated while one is still
            // showing; launchWhenResumed delays show until the fragment is resumed.
            if (parentFragmentManager.findFragmentByTag(WelcomeDialogFragment::class.java.simpleName) == null) {
                lifecycleScope.launchWhenResumed {
                    welcomeDialog.show(parentFragmentManager,WelcomeDialogFragment::class.java.simpleName)
                }
            }
            preferences.incompleteInfoPromptShown = true
        }

        // !! throws if a resource cannot be loaded. The drawables use the icon ids as they are
        // now; later changes from updateAccountIcons do not alter these objects. The updater runs
        // 250 ms later on the pager's message queue.
        val accountIconSelectedDrawable = ContextCompat.getDrawable(requireContext(), accountIconSelected)!!
        val accountIconDrawable = ContextCompat.getDrawable(requireContext(), accountIcon)!!
        binding.viewPagerHome.postDelayed(AccountIconUpdater(this, accountIconSelectedDrawable, accountIconDrawable), 250L)

    }

    override fun onDestroyView() {
        // Removed before super so navController is still reachable.
        keyboardHideNavListener?.let { navController.removeOnDestinationChangedListener(it) }
        keyboardHideNavListener = null
        super.onDestroyView()
    }

    /** Updates the account icons for the location services state. */
    fun updateLocationServices(isLocationEnabled: Boolean) = updateAccountIcons(isLocationEnabled)

    /**
     * Only picks resource ids; nothing here redraws the bar. Disabled location wins over the pink
     * bubble, which wins over the plain icon, within the ninja or account set. Example: isNinja
     * true, blocked false, enabled true, pink true gives ic_menu_ninja_pink_bubble and
     * ic_menu_ninja_selected_pink_bubble.
     */
    fun updateAccountIcons(isLocationEnabled: Boolean) {
        Log.d(simpleName, "updateAccountIcons() -> isLocationEnabled = $isLocationEnabled")

        // A block overrides the argument: isLocationBlocked true with isLocationEnabled true still
        // counts as disabled.
        val locationDisabled = (isLocationBlocked || isLocationEnabled == false)

        if (isNinja == true) {
            accountIcon = if (locationDisabled == true) R.drawable.ic_menu_ninja_yellow_bubble
            else if (isPinkBubble == true) R.drawable.ic_menu_ninja_pink_bubble
            else R.drawable.ic_menu_ninja
            accountIconSelected = if (locationDisabled == true) R.drawable.ic_menu_ninja_selected_yellow_bubble
            else if (isPinkBubble == true) R.drawable.ic_menu_ninja_selected_pink_bubble
            else R.drawable.ic_menu_ninja_selected
        } else {
            accountIcon = if (locationDisabled == true) R.drawable.ic_menu_myaccount_yellow_bubble
            else if (isPinkBubble == true) R.drawable.ic_menu_myaccount_pink_bubble
            else R.drawable.ic_menu_myaccount
            accountIconSelected = if (locationDisabled == true) R.drawable.ic_menu_myaccount_yellow_bubble_selected
            else if (isPinkBubble == true) R.drawable.ic_menu_myaccount_selected_pink_bubble
            else R.drawable.ic_menu_myaccount_selected
        }
    }


    /**
     * Inner so it can read binding. Positions past 3 get an empty Fragment.
     */
    inner class HomeFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
        : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            // One page per bottom menu item, read from the menu on each call.
            return binding.bottomNavView.menu.size()
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> NearbyPeopleFragment()
                TAB_INDEX_HI_PEOPLE -> HiPeopleFragment()
                TAB_INDEX_GROUPS -> GroupsListFragment()
                BOTTOM_TAB_INDEX_MY_ACCOUNT -> MyAccountFragment()
                else -> Fragment()
            }
        }
    }

}
