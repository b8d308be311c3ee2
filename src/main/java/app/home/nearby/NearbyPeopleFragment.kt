/*
 * Drives the nearby-people home tab. onViewCreated wires taps, search text and every
 * NearbyPeopleViewModel output to small helper observers and adds each subscription to
 * disposables. The helpers call back into this fragment's public fields and take* methods, which
 * launch coroutines on the view's or the fragment's lifecycle. Afterwards refreshPrompts rebuilds
 * the list's trailing rows from reachToListBottom, reachToMaxQty, hasExtraPeopleUpgrade and
 * randomPersonInProgress. Paging asks for one page at a time through onScrollListener. Answers
 * from the search, travel and rating dialogs come back through onActivityResult by request code.
 */
package app.home.nearby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.BaseFragment
import com.tordatix.helium.settings.SettingsActivity
import app.home.actions.UIUtils
import app.prefs.store.PreferenceStore
import app.rating.RatingDialogFragment
import app.rating.UserRatingViewModel
import app.search.listeners.SearchingListFragment
import app.traveller.LocationSearchFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.libraries.places.api.Places
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentNearbyPeopleBinding
import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.People
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Home tab 0: people nearby (or the people a keyword search found), page by page, with the group
 * banner, Helium Pop, travel and boost. Each stream of [NearbyPeopleViewModel] is taken by its own
 * helper in this package.
 */
class NearbyPeopleFragment : BaseFragment() {

    /**
     * Built from requireView() on first use, so it is usable only while the view exists.
     */
    val binding: FragmentNearbyPeopleBinding by viewBinding(FragmentNearbyPeopleBinding::bind)

    /**
     * Injected lazily by Koin, handed to the adapter, and watched for the server's rating request.
     */
    val preferences: PreferenceStore by inject()

    /**
     * Scoped to the parent fragment (HomeNavFragment), so LocationSearchFragment, shown from here,
     * reaches the same instance through its grandparent.
     */
    val viewModel: NearbyPeopleViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    /**
     * Scoped to the activity and shared with RatingDialogFragment, so the rating dialog's errors
     * arrive here.
     */
    val userRatingViewModel: UserRatingViewModel by sharedViewModel()

    /**
     * Created in onViewCreated, so refreshPrompts checks isInitialized before touching it.
     */
    lateinit var adapter: NearbyAdapter

    /** Set once the last page is shown; then the list's trailing prompts are offered. */
    @JvmField
    var reachToListBottom = false

    /** Set when the server says the quantity allowed without the extra-people upgrade is reached. */
    @JvmField
    var reachToMaxQty = false

    /**
     * Decides the upgrade row together with reachToMaxQty; takeHasExtraPeopleUpgrade changes it
     * and redraws the rows in one step.
     */
    var hasExtraPeopleUpgrade = false

    /**
     * Read by refreshPrompts: while true, the loading row takes the place of the random-person
     * prompt.
     */
    var randomPersonInProgress = false

    /**
     * Asks for the next page when the list is scrolled to its end. It removes itself at once, and
     * TakeNearbyPeopleCoroutine (or NearbyErrorObserver) attaches it again, so one page is asked for
     * at a time.
     */
    @JvmField
    val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy > 0 ignores the call made on layout and any upward scroll; canScrollVertically(1)
            // being false means the last row is fully on screen.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                recyclerView.removeOnScrollListener(this)
                viewModel.inputs.fetchNextPage()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; the binding delegate binds this view later.
        return inflater.inflate(R.layout.fragment_nearby_people, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click lambdas only forward to the view model's inputs, whose results come back
        // through the navigation and prompt streams subscribed below. Places.createClient needs
        // Places to have been initialized first.
        adapter = NearbyAdapter(
            onNearbyClick = { viewModel.inputs.openChat(it) },
            // The upgrade row sells the extra-people upgrade, which comes with Helium Plus.
            onUpgradeClick = { UIUtils.displayHeliumPlusDialog(childFragmentManager, 0, false) },
            onPromptClick = { viewModel.inputs.fetchRandomPerson() },
            onGroupClick = { viewModel.inputs.openGroupChat(it) },
            placesClient = Places.createClient(requireContext()),
            preferences = preferences
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        // The trailing prompts stay hidden until the end of the list is reached.
        refreshPrompts()

        // The search bar is not typed in: a tap opens the keyword dialogs, and the keyword they
        // return is written into it, which starts the search.
        clicks(binding.searchInput)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(SearchDialogConsumer(this))
            .addTo(disposables)
        // skipInitialValue ignores the event sent on subscribe, so a recreated view with text
        // already in the bar does not start a search by itself.
        RxTextView.afterTextChangeEvents(binding.searchInput)
            .skipInitialValue()
            .subscribe(SearchTextConsumer(this))
            .addTo(disposables)
        // throttleFirst lets the first tap in each second through and drops the rest, so a burst
        // of taps runs the handler once.
        clicks(binding.btnTravel)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(TravelUpgradeObserver(this))
            .addTo(disposables)
        clicks(binding.btnBoost)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(BoostClickConsumer(this))
            .addTo(disposables)

        // Each helper below is built with this fragment and works through its public members;
        // every subscription is added to disposables.
        viewModel.outputs.nearbyPeopleList()
            .subscribe(NearbyResponseObserver(this))
            .addTo(disposables)
        viewModel.outputs.noNearbyPeople()
            .subscribe(NoNearbyPeopleConsumer(this))
            .addTo(disposables)
        viewModel.outputs.progressFetchNearbyPeople()
            .subscribe(ProgressRefreshObserver(this))
            .addTo(disposables)
        viewModel.outputs.errorFetchNearbyPeople()
            .subscribe(NearbyErrorObserver(this))
            .addTo(disposables)
        viewModel.outputs.promptAttemptHeliumPopAccepted()
            .subscribe(PromptAcceptedConsumer(this))
            .addTo(disposables)
        viewModel.outputs.progressGetRandomPerson()
            .subscribe(ProgressConsumer(this))
            .addTo(disposables)
        viewModel.outputs.successGetRandomPerson()
            .subscribe(RandomPersonSuccessObserver(this))
            .addTo(disposables)
        viewModel.outputs.errorGetRandomPerson()
            .subscribe(RandomPersonErrorObserver(this))
            .addTo(disposables)
        viewModel.outputs.unableToFindRandomPerson()
            .subscribe(UnableToFindObserver(this))
            .addTo(disposables)
        // A double tap opens one chat, not two.
        viewModel.outputs.navigateToChat()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(NearbyChatNavObserver(this))
            .addTo(disposables)
        viewModel.outputs.navigateToGroupChat()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(GroupChatNavObserver(this))
            .addTo(disposables)
        viewModel.outputs.hasBoostUpgrade()
            .subscribe(BoostUpgradeObserver(this))
            .addTo(disposables)
        viewModel.outputs.hasExtraPeopleUpgrade()
            .subscribe(UpgradeStateConsumer(this))
            .addTo(disposables)
        viewModel.outputs.hasTravelChanged()
            .subscribe(TravelChangeConsumer(this))
            .addTo(disposables)
        viewModel.outputs.hasTravelUpgradeNearbyPeopleList()
            .subscribe(TravelUpgradeListConsumer(this))
            .addTo(disposables)
        viewModel.outputs.successStopTravelling()
            .subscribe(ResumeRefreshObserver(this))
            .addTo(disposables)
        // A failed stop-travelling request goes to the fetch-error helper, so it is handled like a
        // failed page load.
        viewModel.outputs.errorStopTravelling()
            .subscribe(NearbyErrorObserver(this))
            .addTo(disposables)
        userRatingViewModel.errorsProvider.getErrors()
            .subscribe(RatingErrorConsumer(this))
            .addTo(disposables)

        // The server asks for a rating through checkUserRating; the prompt is offered once per
        // view.
        preferences.observeMe()
            .filter { it.checkUserRating == true }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showUserRatingDialog() }
            .addTo(disposables)

        // A recreated view gets the loaded list from the view model; only a first visit fetches.
        if (!viewModel.nearbyPeopleList.hasValue()) {
            binding.loadingView.visibility = View.VISIBLE
            // The argument is false for this first load.
            viewModel.inputs.fetchNearbyPeople(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code belongs to one dialog that was given this fragment as its target;
        // other codes are ignored.
        when (requestCode) {
            // SearchingListFragment: the picked keyword goes into the search bar.
            17 -> if (resultCode == Activity.RESULT_OK) {
                // A null intent or missing extra writes an empty string rather than leaving the
                // old keyword in place.
                binding.searchInput.setText(data?.getStringExtra("extra-output-data").orEmpty())
            }
            // SearchingDialogFragment: task 21 changes the keyword, task 20 stops searching.
            22 -> when (data?.getIntExtra("task", 0)) {
                // A null intent or missing task extra matches no branch, so nothing happens.
                21 -> SearchingListFragment().also {
                    it.show(parentFragmentManager, SearchingListFragment::class.java.simpleName)
                    // Setting the target after show still takes effect, because show commits the
                    // transaction without running it at once.
                    it.setTargetFragment(this, 17)
                }
                20 -> binding.searchInput.setText("")
            }
            // TravellerDialogFragment: task 17 picks another place, task 18 stops travelling.
            19 -> when (data?.getIntExtra("task", 0)) {
                17 -> LocationSearchFragment().show(childFragmentManager, LocationSearchFragment::class.java.simpleName)
                // The outcome arrives on successStopTravelling or errorStopTravelling, both
                // subscribed in onViewCreated.
                18 -> viewModel.inputs.stopTravelling()
            }
            // RatingDialogFragment: RESULT_OK asks to leave feedback, which Settings > Contact us
            // takes.
            3 -> if (resultCode == Activity.RESULT_OK) {
                startActivity(Intent(requireContext(), SettingsActivity::class.java))
            }
        }
    }

    /**
     * Search mode is read from the view model, not from the text field, so it lasts through a
     * recreated view.
     */
    fun isSearchModeActive(): Boolean = !viewModel.searchQuery.isNullOrBlank()

    /** Short buzz when Helium Pop starts searching. */
    fun doVibrate() = vibrate(50L)

    /** Longer buzz when Helium Pop has its answer. */
    fun doVibrate2() = vibrate(300L)

    private fun vibrate(millis: Long) {
        // A null service, or one of another type, makes this return without vibrating.
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // VibrationEffect exists from API 26; older devices take the deprecated millisecond call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }

    /** From the view model's Me stream (UpgradeStateConsumer). */
    fun takeHasExtraPeopleUpgrade(hasUpgrade: Boolean) {
        hasExtraPeopleUpgrade = hasUpgrade
        // Redrawing at once removes the upgrade row as soon as the upgrade is reported.
        refreshPrompts()
    }

    /** From TakeNearbyPeopleCoroutine once the last page is shown. */
    fun takeHasExtraPeopleUpgrade2(hasUpgrade: Boolean) = takeHasExtraPeopleUpgrade(hasUpgrade)

    /**
     * The trailing rows of the list: the upgrade prompt once the allowed quantity is reached
     * without the extra-people upgrade, the Helium Pop prompt at the end of the list, and the
     * loading row while Helium Pop searches (it then takes the prompt's place).
     */
    fun refreshPrompts() {
        // A call that comes before onViewCreated has built the adapter does nothing.
        if (!this::adapter.isInitialized) return
        // For example, at the list's end, with the quantity reached, no upgrade and a
        // random-person search running: the upgrade row shows, the random-person prompt hides and
        // the loading row shows.
        adapter.updatePrompts(
            showUpgradePrompt = reachToListBottom && reachToMaxQty && !hasExtraPeopleUpgrade,
            showHeliumPopPrompt = reachToListBottom && !randomPersonInProgress,
            displayLoadingPrompt = randomPersonInProgress
        )
    }

    // The view's scope: these pause 500 ms, and a view destroyed meanwhile ends them.
    fun takeNearbyPeopleList(response: FetchPeopleResponse<People.Nearby>) {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            TakeNearbyPeopleCoroutine(response, this@NearbyPeopleFragment).takeNearbyPeopleList()
            // Runs only after the list has been taken, so the rows use the flags as that step left
            // them.
            refreshPrompts()
        }
    }

    fun takeNoNearbyPeople() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { NoNearbyPeopleTask(this@NearbyPeopleFragment)() }
    }

    fun takeProgressGetRandomPerson(inProgress: Boolean) {
        // Tied to the fragment's lifecycle instead of the view's; the work waits until the
        // fragment is started.
        lifecycleScope.launchWhenStarted { ProgressRandomPersonTask(this@NearbyPeopleFragment, inProgress)() }
    }

    fun scrollListToTop() {
        // A scroll asked for while the fragment is stopped happens when it is started again.
        lifecycleScope.launchWhenStarted { scrollToTop(this@NearbyPeopleFragment) }
    }

    /**
     * Shows the rating prompt unless one is already showing. Its answer comes back here under
     * request code 3.
     */
    fun showUserRatingDialog() {
        if (parentFragmentManager.findFragmentByTag(RatingDialogFragment::class.java.simpleName) != null) return
        val dialog = RatingDialogFragment()
        dialog.setTargetFragment(this, 3)
        // The coroutine's work runs only while the fragment is resumed, so a rating request that
        // arrives in the background waits until the user returns.
        lifecycleScope.launchWhenResumed { UserRatingDialogCoroutine(dialog, this@NearbyPeopleFragment).invokeSuspend() }
    }
}
