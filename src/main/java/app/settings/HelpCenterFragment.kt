/*
 * Runs a help-center screen with a list of top FAQs loaded at start and a search box whose results
 * replace that list, plus a detail screen for one FAQ. Search-view events and click streams call
 * the view model's inputs, and its output streams fill two adapters and show or hide the top-FAQ
 * section. The searchSubmitted flag decides whether an empty or failed search opens a "no results"
 * dialog: a submit sets it and typing clears it. Tapping a row pushes a FaqDetailFragment, which
 * loads its FAQ by the id kept in its arguments. Every subscription goes into BaseFragment's
 * compositeDisposable.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.BaseFragment
import app.util.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentFaqDetailBinding
import com.tordatix.helium.databinding.FragmentHelpCenterBinding
import com.tordatix.helium.databinding.ItemFaqSearchResultBinding
import com.tordatix.helium.datamodel.Faq
import com.tordatix.helium.settings.SettingsActivity
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpCenterFragment: BaseFragment() {

    val binding by viewBinding(FragmentHelpCenterBinding::bind)
    private val viewModel by viewModel<HelpCenterViewModel>()

    /**
     * True only after the user submits a query; typing a non-blank query sets it back to false.
     * The result and error handlers read it to choose between a dialog and a silent update.
     */
    private var searchSubmitted = false

    /**
     * One adapter holds the top list and one holds search results; both start empty and are
     * refilled whole through updateLocations.
     */
    val topFaqsAdapter = FaqAdapter(listOf())
    val searchFaqsAdapter = FaqAdapter(listOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_help_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.inputs.loadFaqs()
        binding.svInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener{

            // A null keyword does nothing, but the event is still reported as handled. The flag is
            // set before the search starts, so the result handler sees it.
            override fun onQueryTextSubmit(keyword: String?): Boolean {
                keyword?.let { query ->
                    searchSubmitted = true
                    viewModel.inputs.searchFaqsByQuery(query)
                    activity?.hideKeyboard()
                }
                return true
            }

            override fun onQueryTextChange(keyword: String?): Boolean {
                // When the text is cleared, the search rows are emptied, and the top section comes
                // back only if the top adapter already has items.
                if (keyword.isNullOrBlank()) {
                    searchFaqsAdapter.updateLocations(listOf())
                    showTopFaqs(topFaqsAdapter.itemCount > 0)
                } else {
                    // Live searches run with the flag off, so an empty result while typing just
                    // clears the rows instead of opening the dialog.
                    searchSubmitted = false
                    viewModel.inputs.searchFaqsByQuery(keyword)
                }

                return true
            }
        })

        clicks(binding.imgBack)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                parentFragmentManager.popBackStack()
            }.addTo(compositeDisposable)

        clicks(binding.cl).subscribe {
            activity?.hideKeyboard()
        }.addTo(compositeDisposable)

        binding.rvFaqList.apply {
            adapter = topFaqsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.rvSearchList.apply {
            adapter = searchFaqsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Looks up the SearchView's own close button and text field by their appcompat ids; the !!
        // throws if the layout does not contain them. Pressing the button clears the query and
        // restores the top list the same way as blanking the text.
        clicks(binding.svInput.findViewById<ImageView>(R.id.search_close_btn)!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.svInput.findViewById<EditText>(R.id.search_src_text)!!.setText("")
                searchFaqsAdapter.updateLocations(listOf())
                showTopFaqs(topFaqsAdapter.itemCount > 0)
            }.addTo(compositeDisposable)

        viewModel.outputs.successGetTopFaqs()
            .subscribe(::successGetTopFaqs)
            .addTo(compositeDisposable)

        viewModel.outputs.successSearchFaqs()
            .subscribe(::successSearchFaqs)
            .addTo(compositeDisposable)

        // Errors reach noSearchFaqs, which shows the dialog only after a submit; errors from live
        // typing are ignored.
        viewModel.outputs.errorSearchFaqs()
            .subscribe { noSearchFaqs() }
            .addTo(compositeDisposable)
    }

    private fun successGetTopFaqs(faqs: List<Faq>) {
        topFaqsAdapter.updateLocations(faqs)
        showTopFaqs(faqs.isNotEmpty())
    }

    fun showTopFaqs(show: Boolean) {
        when (show) {
            true -> binding.llFaq.visibility = View.VISIBLE
            false -> binding.llFaq.visibility = View.GONE
        }
    }

    /**
     * With a submitted query and no hits, the dialog opens and both lists stay as they were. With
     * a typed query and no hits, the search rows empty and the top section shows. With three hits,
     * they are listed and the top section is hidden.
     */
    private fun successSearchFaqs(faqs: List<Faq>) {
        when {
            searchSubmitted && faqs.isEmpty() -> noSearchFaqs()
            else -> {
                searchFaqsAdapter.updateLocations(faqs)
                showTopFaqs(faqs.isEmpty())
            }
        }
    }

    // Only shown after the user explicitly submitted a search
    private fun noSearchFaqs() {
        if(searchSubmitted) {
            // The positive button casts the host to SettingsActivity, so this screen must be
            // hosted there.
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).run {
                setTitle(R.string.no_results_found)
                setMessage(R.string.try_again_or_contact)
                setPositiveButton(R.string.contact_us) { _, _ ->
                    (activity as SettingsActivity).showContactUs()
                }
                setNegativeButton(R.string.ok_text) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    companion object {}

    /**
     * Declared inner so that row clicks can use the fragment's parentFragmentManager and
     * compositeDisposable.
     */
    inner class FaqAdapter(private var faqsList: List<Faq>): RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

        /**
         * Replaces the whole list and redraws every row, with no per-item diff.
         */
        fun updateLocations(locations: List<Faq>) {
            faqsList = locations
            notifyDataSetChanged()
        }

        inner class FaqViewHolder(val binding: ItemFaqSearchResultBinding):
                RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
                FaqViewHolder(ItemFaqSearchResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = faqsList.size

        override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
            val faq = faqsList[position]

            // A tap swaps the detail fragment into layoutMain and adds it to the back stack under
            // the class's simple name, so popBackStack from the detail's back arrow returns to
            // this list.
            clicks(holder.binding.root)
                .subscribe {
                    parentFragmentManager.commit {
                        replace(R.id.layoutMain, FaqDetailFragment(faq))
                        addToBackStack(FaqDetailFragment::class.java.simpleName)
                    }
                }.addTo(compositeDisposable)

            holder.binding.tvQuestion.text = faq.subject
        }
    }

    /**
     * Has a no-argument constructor so the system can recreate it; the secondary constructor is
     * the one used to pass an FAQ.
     */
    class FaqDetailFragment(): BaseFragment() {

        // The FAQ's id is kept in the arguments, so a fragment the system restores loads it again.
        constructor(faq: Faq) : this() { arguments = Bundle().apply { putString("faq-id", faq.id) } }

        /**
         * Rebuilt from the arguments on each access and carries only the id. requireArguments
         * throws if the fragment was created without arguments.
         */
        val faq get() = Faq(id = requireArguments().getString("faq-id"))

        lateinit var faqFragmentBinding: FragmentFaqDetailBinding

        /**
         * Koin gives this fragment its own HelpCenterViewModel, separate from the list screen's.
         */
        private val viewModel by viewModel<HelpCenterViewModel>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            faqFragmentBinding = FragmentFaqDetailBinding.inflate(inflater, container, false)
            return faqFragmentBinding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // With a null id, nothing is loaded and the subject and content stay empty.
            faq.id?.let {
                viewModel.inputs.loadFaqDetails(it)
            }

            clicks(faqFragmentBinding.imgBack)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { parentFragmentManager.popBackStack() }
                .addTo(compositeDisposable)

            clicks(faqFragmentBinding.tvContactUs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (activity as SettingsActivity).showContactUs() }
                .addTo(compositeDisposable)

            viewModel.outputs.successGetFaqDetails()
                .subscribe(::getFaqDetailsResult)
                .addTo(compositeDisposable)
        }

        /**
         * Fills the subject and body from the loaded FAQ each time the details stream emits.
         */
        private fun getFaqDetailsResult(details: Faq) {
            faqFragmentBinding.tvSubject.text = details.subject
            faqFragmentBinding.tvContent.text = details.content
        }

    }

}

// The view model's calls, under the names used above.
private fun HelpCenterViewModel.Inputs.loadFaqs() = getTopFaqs()
private fun HelpCenterViewModel.Inputs.searchFaqsByQuery(query: String) = searchFaqs(query)
/**
 * keyId is the FAQ id read from the detail fragment's arguments.
 */
private fun HelpCenterViewModel.Inputs.loadFaqDetails(keyId: String) = getFaqDetails(keyId)
private fun HelpCenterViewModel.Outputs.successGetTopFaqs() = topFaqs()
private fun HelpCenterViewModel.Outputs.successSearchFaqs() = searchResults()
private fun HelpCenterViewModel.Outputs.errorSearchFaqs() = searchError()
private fun HelpCenterViewModel.Outputs.successGetFaqDetails() = faqDetails()
