package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.viewmodel.BaseFragment
import app.ui.backkey.ProgressDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentBlockedPeopleBinding
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists either the blocked or the removed people, depending on [EXTRA_IS_BLOCKED].
 */
class BlockedPeopleFragment : BaseFragment() {

    companion object {
        /**
         * Boolean argument: true shows blocked people, false shows removed people.
         */
        const val EXTRA_IS_BLOCKED = "extra-is-blocked"
        /**
         * The settings screen opens this fragment with the same boolean argument under this name.
         */
        const val KEY_FROM_SETTINGS = EXTRA_IS_BLOCKED

        /**
         * The log tag, as the Java helpers of this screen read it.
         */
        @JvmField
        val logTag: String = BlockedPeopleFragment::class.java.simpleName
    }

    val viewModel: BlockedPeopleViewModel by viewModel()
    /**
     * The binding reads requireView(), so it can be used only while the fragment's view exists.
     */
    val binding by viewBinding { fragment: BlockedPeopleFragment ->
        FragmentBlockedPeopleBinding.bind(fragment.requireView())
    }
    private var isBlocked = false

    var adapter: BlockedPeopleAdapter? = null

    /**
     * The view binding, under the name the Java helpers of this screen call.
     */
    fun getBinding12() = binding

    /**
     * Created on first use only, then reused for every progress display.
     */
    val progressDialog by lazy { ProgressDialogFragment.newInstance() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blocked_people, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get args and set into variable
        isBlocked = arguments?.getBoolean(EXTRA_IS_BLOCKED) == true

        // set the text accordingly
        if (isBlocked) {
            binding.tvTitle.setText(R.string.blocked_people)
            binding.tvNoData.setText(R.string.blocked_no_people)
        } else {
            // Also reached when the arguments or the key are missing, because isBlocked then stays
            // false.
            binding.tvTitle.setText(R.string.removed_people)
            binding.tvNoData.setText(R.string.removed_no_people)
        }

        // Back tap pops this fragment; observed on the main thread, where fragment transactions
        // must run.
        clicks(binding.imgBack)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                parentFragmentManager.popBackStack()
            }
            .addTo(compositeDisposable)

        // Every subscription joins compositeDisposable so they are all released together.
        viewModel.outputs.progressFetchRemovedPeople()
            .subscribe(TakeProgressConsumer(this))
            .addTo(compositeDisposable)

        viewModel.outputs.peopleRemovedList()
            .subscribe(TakePeopleConsumer(this))
            .addTo(compositeDisposable)

        viewModel.outputs.errorFetchRemovedPeople()
            .subscribe(TakeErrorConsumer(this))
            .addTo(compositeDisposable)

        viewModel.outputs.progressUnblockPeople()
            .subscribe(TakeProgressUnblockPeopleConsumer(this))
            .addTo(compositeDisposable)

        viewModel.outputs.errorUnblockPeople()
            .subscribe(TakeErrorUnblockPeopleConsumer(this))
            .addTo(compositeDisposable)

        viewModel.outputs.proceedUnblockDone()
            .subscribe(TakeProceedUnblockDoneConsumer(this))
            .addTo(compositeDisposable)

        // Requested on every view creation, so coming back to this screen fetches the list again.
        viewModel.inputs.fetchRemovedPeople(isBlocked)
    }
}

// The screen's Java consumers, under the names used above.
private typealias TakePeopleConsumer = ContactsListConsumer
private typealias TakeErrorConsumer = ErrorToastConsumer
private typealias TakeProgressUnblockPeopleConsumer = UnblockPeopleProgressConsumer
private typealias TakeErrorUnblockPeopleConsumer = UnblockPeopleErrorConsumer
private typealias TakeProceedUnblockDoneConsumer = UnblockDoneConsumer

// The view model's calls, under the names used above.
private fun BlockedPeopleViewModel.Inputs.fetchRemovedPeople(blocked: Boolean) = performFetchBlockedPeople(blocked)
private fun BlockedPeopleViewModel.Outputs.progressFetchRemovedPeople() = progressFetchRemovedPeopleStream()
private fun BlockedPeopleViewModel.Outputs.peopleRemovedList() = peopleRemovedListStream()
private fun BlockedPeopleViewModel.Outputs.errorFetchRemovedPeople() = errorFetchRemovedPeopleStream()
private fun BlockedPeopleViewModel.Outputs.progressUnblockPeople() = progressUnblockPeopleStream()
private fun BlockedPeopleViewModel.Outputs.errorUnblockPeople() = errorUnblockPeopleStream()
private fun BlockedPeopleViewModel.Outputs.proceedUnblockDone() = proceedUnblockDoneStream()
