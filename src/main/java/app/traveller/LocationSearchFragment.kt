/*
 * Runs a full-screen search dialog where the user types a place name, sees matching locations and
 * their previously used locations, and confirms one to travel there. Query text flows into the
 * TravellerViewModel inputs, and its outputs feed two LocationAdapter lists, one for search
 * suggestions and one for previous locations. The cached previousLocations list is shared by the
 * load subscription and the clear and text-change handlers, which use it to decide whether the
 * previous-locations section is visible. Every Rx subscription, including the per-row click
 * streams, is added to the inherited compositeDisposable. A travel request shows
 * progressIndicator, and the travel success or error output dismisses it.
 */
package app.traveller

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDialogFragment
import app.data.repository.impl.LocationRepositoryImpl as LocationRepository
import app.home.nearby.NearbyPeopleViewModel
import app.ui.backkey.ProgressDialogFragment
import app.util.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.databinding.FragmentTravellerBinding
import com.tordatix.helium.databinding.ItemLocSearchResultBinding
import com.tordatix.helium.datamodel.Location
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.koin.getViewModel

class LocationSearchFragment : BaseDialogFragment() {

    private val binding by viewBinding(FragmentTravellerBinding::bind)

    private val viewModel: TravellerViewModel by viewModel()

    // The view model lives on the grandparent fragment
    private val parentViewModel by lazy {
        // Lazy, so the lookup runs only on first access and throws IllegalStateException unless
        // this fragment has both a parent and a grandparent fragment at that point.
        getKoin().getViewModel(requireParentFragment().requireParentFragment(), NearbyPeopleViewModel::class)
    }

    private val locationRepository: LocationRepository by inject()

    /**
     * Both adapters start empty and are only ever given whole new lists through updateLocations.
     */
    private val suggestionAdapter = LocationAdapter(listOf())
    private val previousAdapter = LocationAdapter(listOf())

    /**
     * Kept so that clearing the query can restore the previous-locations section without asking
     * the view model again.
     */
    private var previousLocations: List<Location> = emptyList()

    private var searchSubmitted = false

    /**
     * One lazily created instance, so that doLocationTravel, travelSuccess and the travel error
     * handler all show and dismiss the same progress dialog.
     */
    private val progressIndicator by lazy { ProgressDialogFragment.newInstance(null, false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_traveller, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it can be stretched here to fill the screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the parent fragment is not hosted by a NavHostFragment
        val navController = NavHostFragment.findNavController(requireParentFragment())

        // Requests the stored locations; the result arrives through successGetLocations, which is
        // subscribed below.
        viewModel.inputs.getLocations()
        viewModel.outputs.errorSearchLocations()
            .subscribe(this::showNoLocation)
            .also { compositeDisposable.add(it) }
        viewModel.outputs.successSearchLocations()
            .subscribe(this::showSearchedLocations)
            .also { compositeDisposable.add(it) }
        viewModel.outputs.successGetLocations()
            .subscribe { locations ->
                previousLocations = locations
                previousAdapter.updateLocations(previousLocations)
                // The previous-locations block is hidden whenever the loaded list is empty.
                binding.llPreviousLocations.visibility = if (locations.isNotEmpty()) View.VISIBLE else View.GONE
            }
            .also { compositeDisposable.add(it) }
        viewModel.outputs.successTravelToLocation()
            .subscribe(this::travelSuccess)
            .also { compositeDisposable.add(it) }
        viewModel.outputs.errorTravelToLocation()
            .subscribe {
                progressIndicator.dismissAllowingStateLoss()
                Toast.makeText(context, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_LONG).show()
            }
            .also { compositeDisposable.add(it) }

        clicks(binding.btnClose)
            .subscribe { dialog?.dismiss() }
            .also { compositeDisposable.add(it) }
        // Reaches into SearchView's own close button and text field by their framework ids;
        // requireViewById throws if the layout lacks either of them.
        clicks(ViewCompat.requireViewById<ImageView>(binding.svInput, R.id.search_close_btn))
            .subscribe {
                ViewCompat.requireViewById<EditText>(binding.svInput, R.id.search_src_text).setText("")
                suggestionAdapter.updateLocations(listOf())
                binding.llPreviousLocations.visibility = if (previousLocations.isNotEmpty()) View.VISIBLE else View.GONE
            }
            .also { compositeDisposable.add(it) }
        // Tapping the background only hides the soft keyboard; flag 0 requests no extra hide
        // behaviour.
        clicks(binding.cl)
            .subscribe {
                activity?.let { activity ->
                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.svInput.windowToken, 0)
                }
            }
            .also { compositeDisposable.add(it) }

        binding.apply {
            svInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning true marks the submit as handled. A null query is ignored.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    query?.let {
                        searchSubmitted = true
                        viewModel.inputs.searchLocations(query)
                        activity?.hideKeyboard()
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // An empty query brings back the previous-locations section and clears
                    // suggestions; any other text starts a new search on each change.
                    if (newText.isNullOrEmpty()) {
                        llPreviousLocations.visibility = if (previousLocations.isNotEmpty()) View.VISIBLE else View.GONE
                        suggestionAdapter.updateLocations(emptyList())
                    } else {
                        searchSubmitted = false
                        viewModel.inputs.searchLocations(newText)
                    }
                    return true
                }
            })
        }

        binding.rvLocationSuggestion.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestionAdapter
        }
        binding.rvPreviousLocations.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = previousAdapter
        }
    }

    /**
     * The error payload is ignored; showing an empty suggestion list is the only feedback.
     */
    private fun showNoLocation(event: Any) {
        suggestionAdapter.updateLocations(emptyList())
    }

    private fun showSearchedLocations(results: List<Location>) {
        suggestionAdapter.updateLocations(results)
    }

    private fun travelSuccess(event: Any) {
        // Uses dismissAllowingStateLoss so that a result arriving after the state is saved does
        // not throw.
        progressIndicator.dismissAllowingStateLoss()
        dialog?.dismiss()
    }

    private fun doLocationTravel(location: Location) {
        // The progress dialog goes on the child fragment manager before the request, so either
        // travel outcome can dismiss it.
        progressIndicator.show(childFragmentManager, null)
        viewModel.inputs.travelToLocation(location)
    }

    /**
     * Inner so that rows can reach requireContext, doLocationTravel and the fragment's
     * compositeDisposable.
     */
    inner class LocationAdapter(private var locationList: List<Location>) :
        RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

        fun updateLocations(locations: List<Location>) {
            this.locationList = locations
            // Rebinds every visible row, because the old and new lists are not compared.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = locationList.size

        override fun onBindViewHolder(holder: LocationViewHolder, i: Int) {
            val item = locationList[i]
            // A blank region, including one of only whitespace, drops the prefix: region "" and
            // country "France" give "France", while region "Bavaria" and country "Germany" give
            // "Bavaria, Germany".
            val location =
                if (item.region.isBlank()) item.country else "${item.region}, ${item.country}"

            holder.binding.apply {
                // A row tap only opens a confirmation dialog titled with the city; travel starts
                // only from its positive button.
                val disposable = clicks(root)
                    .subscribe {
                        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                            .setTitle(item.city)
                            .setMessage(location)
                            .setNegativeButton(R.string.cancel_text) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton(R.string.go_text) { _, _ -> doLocationTravel(item) }
                            .show()
                    }
                disposable.addTo(compositeDisposable)

                tvCity.text = item.city
                tvCountry.text = location
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): LocationViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ItemLocSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LocationViewHolder(binding)
        }

        inner class LocationViewHolder(
            val binding: ItemLocSearchResultBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

    companion object
}
