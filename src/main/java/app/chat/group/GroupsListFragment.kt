/*
 * Shows the list of groups in a swipe-to-refresh recycler and routes each view model output to a
 * small handler object that receives this fragment. The view model is taken from the parent
 * fragment's scope, so fragments sharing that parent get the same instance. On view creation it
 * sets up the list, adds every Rx subscription to the base fragment's composite disposable,
 * deletes old cached images and only then asks the view model to fetch groups. The travel upgrade
 * flag drives both a click transformer and the travel button's label and icon tint.
 */
package app.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentGroupsBinding
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.tordatix.helium.R
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class GroupsListFragment : BaseFragment() {
    val binding by viewBinding(FragmentGroupsBinding::bind)
    lateinit var placesClient: PlacesClient
    val viewModel: GroupsViewModel by lazy {
        // Resolved on first use; requireParentFragment throws if the fragment has no parent at
        // that moment.
        getKoin().getViewModel(owner = { ViewModelOwner.from(requireParentFragment()) }, clazz = GroupsViewModel::class)
    }
    private lateinit var swipeRvScrollListener: RecyclerView.OnScrollListener
    val preferences: PreferenceStore by lazy { SharedPrefsStore(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_groups, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on the listener assigned in onViewCreated; it is removed so the recycler no
        // longer calls into this view's binding.
        binding.rvGroupList.removeOnScrollListener(swipeRvScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Pull-to-refresh is only allowed while the list is scrolled to its first item.
        swipeRvScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Position 0 means the first item is fully shown. A partly hidden first item or an
                // empty list (NO_POSITION, -1) disables refresh.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.swipeRefreshLayout.setEnabled(true)
                } else {
                    if (binding.swipeRefreshLayout.isEnabled()) {
                        binding.swipeRefreshLayout.setEnabled(false)
                    }
                }
            }
        }
        with(binding.rvGroupList) {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            addOnScrollListener(swipeRvScrollListener)
        }
        binding.swipeRefreshLayout.setOnRefreshListener(GroupsRefreshListener(this))
        // The travel flag is subscribed twice: here through the click transformer to the dialog
        // consumer, and further down to update the button.
        viewModel.outputs.getHasTravelUpgrade()
            .toObservable()
            .compose(TravelClickTransformer(this))
            .subscribe(TravelDialogConsumer(this))
            .addTo(compositeDisposable)

        placesClient = Places.createClient(requireContext())
        val context = requireContext()
        // Delete cached jpg files older than 30 days.
        try {
            // listFiles returns null if the cache directory cannot be read, and the loop is then
            // skipped. Age is counted in whole days from the last-modified time, rounded down: a
            // file 30 days and 23 hours old gives 30 and is kept, while one 31 days old gives 31
            // and is deleted. A name only has to end in jpg, even without a dot before it.
            context.cacheDir.listFiles()?.forEach { file ->
                val now = Calendar.getInstance().timeInMillis
                val diff: Long = now - Date(file.lastModified()).time
                val currentDays: Long = TimeUnit.MILLISECONDS.toDays(diff)
                if (file.toString().endsWith("jpg") && currentDays > 30) {
                    file.delete()
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        viewModel.outputs.getProgressFetchGroups()
            .subscribe(RefreshingConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.getGroupList().subscribe(PlacesListObserver(this)).addTo(compositeDisposable)
        viewModel.outputs.getErrorFetchGroups().subscribe(FetchGroupsErrorConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.getNavigateToGroupChat().subscribe(NavigateToGroupChatConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.getHasTravelUpgrade().subscribe(TravelFlagConsumer(this)).addTo(compositeDisposable)
        // The fetch is requested last, so all outputs above are subscribed before it starts.
        viewModel.inputs.fetchGroups(true)
    }

    fun takeHasTravelUpgrade(hasTravel: Boolean) {
        // Falls back to the nearby label when the stored user or their travel city is missing.
        binding.btnTravel.text = preferences.me?.travelDetails?.city ?: resources.getString(R.string.nearby_text)
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_vt_blue)!!
        // setCompoundDrawables needs bounds to be set. Both sides use a fifth of the intrinsic
        // height, giving a square icon: 100 px high gives 20 by 20.
        icon.setBounds(0, 0, icon.intrinsicHeight / 5, icon.intrinsicHeight / 5)
        icon.setTint(
            when (hasTravel) {
                true -> ContextCompat.getColor(requireContext(), R.color.colorAccent)
                false -> ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            }
        )
        binding.btnTravel.setCompoundDrawables(icon, null, null, null)
    }
}
