/*
 * Shows the list of people who said hi, using a HiPeopleViewModel taken from the parent fragment.
 * onViewCreated wires the click handlers into the adapter, attaches the scroll and refresh
 * listeners, subscribes helper observers to each view model output into disposables, and then asks
 * for the first fetch. Insertions into the adapter trigger a delayed scroll back to the top.
 * onDestroyView detaches the observer and scroll listener that onViewCreated registered.
 */
package app.home.nearby

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatListBinding
import app.core.viewmodel.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel

class HiPeopleFragment : BaseFragment() {

    /**
     * The factory calls requireView, so binding can only be read while the fragment's view exists.
     */
    val binding: ChatListBinding by viewBinding(HiPeopleBindingFactory())

    // the view model is shared with the parent fragment
    val viewModel: HiPeopleViewModel by lazy {
        getKoin().getViewModel(owner = { ViewModelOwner.from(requireParentFragment()) }, clazz = HiPeopleViewModel::class)
    }

    /**
     * Both are set in onViewCreated and released in onDestroyView, so onDestroyView assumes
     * onViewCreated ran; otherwise reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var swipeRvScrollListener: RecyclerView.OnScrollListener
    private lateinit var adapterDataObserver: RecyclerView.AdapterDataObserver
    lateinit var adapter: HiPeopleAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hi_people, container, false)
    }

    override fun onDestroyView() {
        adapter.unregisterAdapterDataObserver(adapterDataObserver)

        binding.listView.removeOnScrollListener(swipeRvScrollListener)

        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = HtmlCompat.fromHtml(binding.titleText.text.toString(), 63)

        val rvLayoutMgr = LinearLayoutManager(requireContext())
        swipeRvScrollListener = HiPeopleScrollListener(rvLayoutMgr, this)

        val itemAdapterListener = HiPeopleClickHandler(HiPeopleClickHandler.ITEM, this)
        val itemOnClickListener = HiPeopleClickHandler(HiPeopleClickHandler.ON_CLICK, this)
        val onRemoveListener =
            HiPeopleClickHandler(HiPeopleClickHandler.ON_REMOVE, this)
        val onAcceptListener =
            HiPeopleClickHandler(HiPeopleClickHandler.ON_ACCEPT, this)
        // Does nothing when userId is null. Otherwise it asks for confirmation and passes the id
        // and name to BlockUserClickListener on the positive button.
        val onReportListener: (userId: String?, userName: String?) -> Unit = { userId, userName ->
            if (userId != null) {
                Log.d(simpleName, "onReportLastChatMessage::onClick() -> user id = $userId")

                MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
                    setTitle("")
                    setMessage(R.string.report_prompt)
                    setPositiveButton(
                        R.string.report, BlockUserClickListener(
                            this@HiPeopleFragment,
                            userId,
                            userName
                        )
                    )
                    setNegativeButton(R.string.cancel_text, AlertDismissListener.INSTANCE)
                    show()
                }
            }
        }

        adapter =
            HiPeopleAdapter(
                itemAdapterListener,
                itemOnClickListener,
                onAcceptListener,
                onRemoveListener,
                onReportListener
            )

        // Every insertion, including the first batch from the initial fetch, schedules
        // scrollToTop. launchWhenResumed holds the coroutine while the fragment is not resumed.
        adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                Log.d(
                    simpleName,
                    "onItemRangeInserted() -> ${"[positionStart|itemCount]".let { str -> "$str = [$positionStart|$itemCount]" }}"
                )
                lifecycleScope.launchWhenResumed { scrollToTop(rvLayoutMgr) }
            }
        }
        adapter.registerAdapterDataObserver(adapterDataObserver)

        // With itemAnimator cleared, rows appear and disappear without animation. The scroll
        // listener added here is what toggles pull-to-refresh.
        binding.listView.apply {
            layoutManager = rvLayoutMgr
            adapter = this@HiPeopleFragment.adapter
            setHasFixedSize(true)
            itemAnimator = null

            // add on scroll listener
            addOnScrollListener(swipeRvScrollListener)
        }

        binding.refreshLayout.setOnRefreshListener(HiPeopleRefreshListener(this))

        // Fetch progress and report progress both drive HiProgressObserver. Fetch errors, act
        // errors and report errors each have their own handler.
        viewModel.outputs.progressFetchHiPeople()
            .subscribe(HiProgressObserver(this)).addTo(disposables)

        viewModel.outputs.hiPeopleList()
            .subscribe(HiPeopleListConsumer(this)).addTo(disposables)

        viewModel.outputs.noOneSaysHiAtTheMoment()
            .subscribe(NoOneSaysHiObserver(this)).addTo(disposables)

        viewModel.outputs.errorFetchHiPeople()
            .subscribe(HiErrorObserver(this)).addTo(disposables)

        viewModel.outputs.errorActToHiPeople()
            .subscribe(HiPeopleRemoveErrorConsumer(this)).addTo(disposables)

        viewModel.outputs.successAcceptHiPeople()
            .subscribe(ShowMessageObserver(this)).addTo(disposables)

        // throttleFirst passes the first navigation event and drops any others within the next
        // 1000 ms, so a quick second tap does not open the profile or chat twice.
        viewModel.outputs.navigateToUserProfile()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(UserProfileNavObserver(this)).addTo(disposables)

        viewModel.outputs.navigateToUserChat()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(UserChatNavObserver(this)).addTo(disposables)

        viewModel.outputs.progressReportHiPeople()
            .subscribe(HiProgressObserver(this)).addTo(disposables)

        viewModel.outputs.errorReportHiPeople()
            .subscribe(HiPeopleErrorConsumer(this)).addTo(disposables)

        viewModel.outputs.doneReportHiPeople()
            .subscribe(ReportFeedbackConsumer(this)).addTo(disposables)

        // Runs after all subscriptions, so results from this fetch find their observers already
        // attached.
        viewModel.inputs.fetchPeopleHi(true) // initial set
    }

    /**
     * Re-enables pull-to-refresh, then waits 500 ms so inserted rows are laid out before the
     * position is read. If the first fully visible row is not 0 (for example 3, or -1 when no row
     * is fully visible), it jumps to the top without animation.
     */
    private suspend fun scrollToTop(rvLayoutMgr: LinearLayoutManager) {
        binding.refreshLayout.isEnabled = true

        delay(500L)

        val position = rvLayoutMgr.findFirstCompletelyVisibleItemPosition()

        if (position != 0) {
            Log.d(simpleName, "onItemRangeInserted() -> rvLayoutMgr.findFirstVisibleItemPosition() != 0")
            rvLayoutMgr.scrollToPosition(0)
        }
    }
}
