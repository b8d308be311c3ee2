/*
 * Drives a screen for picking a location to send: the user pans a Google map under a fixed pin, or
 * types into a search box, and the chosen place feeds a view model. Map camera moves, search text
 * and button clicks are turned into Rx streams. The streams are debounced or throttled and then
 * handed to consumer objects or to viewModel inputs, and viewModel outputs are routed back to
 * consumers that update the views. gMapSub and pinLocationSub are shared state: onMapReady must
 * publish the map before onCameraIdle reads it, and each pin position, whether from the camera or
 * from a location fix, goes through pinLocationSub. Subscriptions are collected in disposables,
 * and the broadcast receivers and any pending location listener registered here are released in
 * onDestroyView.
 */
package com.tordatix.helium.chat.sendlocation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.location.LocationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.viewmodel.BaseFragment
import app.client.ui.databinding.FragmentSendLocationBinding
import app.chat.sendlocation.CloseActivityConsumer
import app.chat.sendlocation.EmptySearchConsumer
import app.chat.sendlocation.FalseFilter
import app.chat.sendlocation.NearbyProgressConsumer
import app.chat.sendlocation.LatestEnabledTransformer
import app.chat.sendlocation.LocationEnabledTransformer
import app.chat.sendlocation.LocationProviderReceiver
import app.chat.sendlocation.LocationSettingsCheckMapper
import app.chat.sendlocation.LocationSettingsReceiver
import app.chat.sendlocation.NearbyErrorConsumer
import app.chat.sendlocation.NonEmptyStringFilter
import app.chat.sendlocation.PermissionRequestConsumer
import app.chat.sendlocation.PinAddressConsumer
import app.chat.sendlocation.PinLocationCallback
import app.chat.sendlocation.PlaceSelectedHandler
import app.chat.sendlocation.SearchErrorConsumer
import app.chat.sendlocation.SearchFocusChangeListener
import app.chat.sendlocation.SearchFocusResetConsumer
import app.chat.sendlocation.SearchProgressConsumer
import app.chat.sendlocation.SearchResultsConsumer
import app.chat.sendlocation.SelectedPlaceCallback
import app.chat.sendlocation.TravellerViewModel
import app.chat.sendlocation.SendLocationViewModel
import app.chat.sendlocation.TrueFilter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Place
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.concurrent.TimeUnit

class SendLocationFragment : BaseFragment(),
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraIdleListener {

    companion object {

        /**
         * Both fine and coarse permissions are requested together, spread into ensureEachCombined
         * below.
         */
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be first read from one
     * thread, here the main thread during view setup.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SendLocationViewModel>()
    }

    /**
     * Binds to the view inflated in onCreateView, so it is usable from onViewCreated onward.
     */
    val binding by viewBinding(FragmentSendLocationBinding::bind)

    /*
     * Map Properties
     */
    val gMapSub = BehaviorSubject.create<GoogleMap>()

    /*
     * Location Properties
     */
    private val pinLocationSub = BehaviorSubject.create<Place.LatLng>()

    /**
     * Created on first access and seeded with whether location is enabled at that moment; as a
     * BehaviorSubject it replays the latest value to each of the two pipelines that subscribe to
     * it in onViewCreated.
     */
    val locationManagerLazy: BehaviorSubject<Boolean> by lazy {
        val locationManager = requireContext()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        BehaviorSubject.createDefault(LocationManagerCompat.isLocationEnabled(locationManager))
    }

    /**
     * A PublishSubject does not replay, so only subscribers present at the time of an onNext
     * receive it.
     */
    val attemptRequestPermissionSub = PublishSubject.create<Boolean>()

    /**
     * Kept so that a pending single location request can be cancelled in onDestroyView.
     */
    private var currentLocationListener: LocationListener? = null

    /**
     * Created lazily on first use; the same instance is used for registering in onViewCreated and
     * unregistering in onDestroyView, which the unregister calls need.
     */
    private val settingsActionReceiver by lazy {
        LocationSettingsReceiver(this)
    }

    private val providersChangedReceiver by lazy {
        LocationProviderReceiver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_send_location,
            container,
            false
        )
    }


    override fun onDestroyView() {
        // Removes a pending single update so the listener cannot fire and touch binding after the
        // view is gone.
        currentLocationListener?.let {
            (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .removeUpdates(it)
        }
        currentLocationListener = null
        super.onDestroyView()
        // Unregisters the same lazily created receivers that onViewCreated registered, each from
        // the same manager or context it was registered with.
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(settingsActionReceiver)
        requireContext().unregisterReceiver(providersChangedReceiver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Results list is vertical and linear.
        binding.rvSearchResults.layoutManager =
            LinearLayoutManager(requireContext())

        /*
         * Pin Location
         */

        // Only fetch once the pin has rested on the same location for 500ms
        val pinLocationObs = pinLocationSub
            .debounce(
                500,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .distinctUntilChanged()

        // Each position that survives the debounce and the equality check goes to
        // PinLocationCallback; for example, idling at A then at B 200ms later emits only B, 500ms
        // after B, and a later idle at B again is dropped.
        val pinLocationDisposable = pinLocationObs
            .subscribe(
                PinLocationCallback(this)
            )
        this.disposables.add(
            pinLocationDisposable
        )

        /*
         * Cancel Button
         */

        val cancelDisposable = RxView.clicks(binding.btnCancel)
            .throttleFirst(
                1000,
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                CloseActivityConsumer(this)
            )
        this.disposables.add(
            cancelDisposable
        )

        // throttleFirst passes the first click and drops any further ones for 500ms, so a double
        // tap at 0ms and 300ms resets search focus once.
        val cancelSearchLocationDisposable = RxView.clicks(binding.btnCancelSearch)
            .throttleFirst(
                500,
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                SearchFocusResetConsumer(this)
            )
        this.disposables.add(
            cancelSearchLocationDisposable
        )

        /*
         * Search View
         */

        binding.svInputText
            .setOnQueryTextFocusChangeListener(
                SearchFocusChangeListener(this)
            )

        // Bridges the listener-based SearchView API into an Rx stream; each text change, including
        // clearing, is pushed here.
        val searchSubject = PublishSubject.create<String>()
        binding.svInputText
            .setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour; searching is driven by text changes only.
                    override fun onQueryTextSubmit(p0: String?): Boolean {
                        return false
                    }

                    // A null query is sent as an empty string so the subject never receives null.
                    override fun onQueryTextChange(p0: String?): Boolean {
                        searchSubject
                            .onNext(
                                p0 ?: ""
                            )
                        return true
                    }

                }
            )

        // Typing "caf" then "cafe" within 300ms yields only "cafe"; values that
        // NonEmptyStringFilter rejects never reach onSearchKeyword.
        val searchViewTextChanges = searchSubject
            .debounce(
                300,
                TimeUnit.MILLISECONDS
            )
            .filter(
                NonEmptyStringFilter.INSTANCE
            )

        val searchViewTextChangesDisposable = searchViewTextChanges
            .subscribe(
                viewModel
                    .inputs::onSearchKeyword
            )
        this.disposables.add(
            searchViewTextChangesDisposable
        )

        /*
         * Broadcast setup
         */

        val intentFilter = IntentFilter()
            .apply {
                // These two custom actions arrive through LocalBroadcastManager, so only
                // broadcasts sent inside this app's process reach settingsActionReceiver.
                addAction(
                    "action-check-location-settings"
                )
                addAction(
                    "action-denied-location-settings"
                )
            }
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(
                settingsActionReceiver,
                intentFilter
            )

        // PROVIDERS_CHANGED_ACTION is a system broadcast, so this receiver is registered on the
        // context rather than on LocalBroadcastManager.
        val providersChangedIntentFilter = IntentFilter()
            .apply {
                addAction(
                    LocationManager.PROVIDERS_CHANGED_ACTION
                )
            }
        requireContext()
            .registerReceiver(
                providersChangedReceiver,
                providersChangedIntentFilter
            )

        /*
         * Location Manager Observable
         */

        val disabledLocationLatestSub = locationManagerLazy
            .filter(
                FalseFilter.INSTANCE
            )
            .distinctUntilChanged()
            .compose(
                LocationEnabledTransformer(
                    this
                )
            )
            .switchMap(
                LocationSettingsCheckMapper(
                    this
                )
            )
            .subscribe()
        this.disposables.add(
            disabledLocationLatestSub
        )

        // Continues only if every requested permission was granted
        val locationEnabledLatestSub = locationManagerLazy
            .filter(
                TrueFilter.INSTANCE
            )
            .compose(
                LatestEnabledTransformer(
                    this
                )
            )
            .compose(
                RxPermissions(
                    this
                )
                    .ensureEachCombined(
                        *LOCATION_PERMISSIONS
                    )
            )
            .subscribe(
                TravellerViewModel(
                    this
                )
            )
        // Both locationManagerLazy pipelines share the seeded enabled flag, so whichever filter
        // accepts the current value runs right after subscription.
        this.disposables.add(
            locationEnabledLatestSub
        )

        // Sent after the pipelines above are built, so any subscriber to this subject created
        // during those compose calls already exists and receives it.
        attemptRequestPermissionSub
            .onNext(
                true
            )

        /*
         * Get Current Location
         */

        val requestCurrentLocationDisposable = RxView.clicks(binding.btnSendPinLocation)
            .throttleFirst(
                1000,
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                PlaceSelectedHandler(
                    this
                )
            )
        // throttleFirst with 1000ms means a second tap on the send button within a second of the
        // first is ignored.
        this.disposables.add(
            requestCurrentLocationDisposable
        )

        // The my-location button goes through PermissionRequestConsumer rather than straight to
        // performRequestCurrentLocation.
        val currentLocationDisposable = RxView.clicks(binding.fabMyLocation)
            .throttleFirst(
                500,
                TimeUnit.MILLISECONDS
            )
            .subscribe(
                PermissionRequestConsumer(
                    this
                )
            )
        this.disposables.add(
            currentLocationDisposable
        )

        /*
         * Nearby Addresses ListView
         */

        val progressNearbyPlacesDisposable = viewModel
            .outputs
            .progressFetchNearbyPlace
            .subscribe(
                NearbyProgressConsumer(
                    this
                )
            )
        this.disposables.add(
            progressNearbyPlacesDisposable
        )

        // The view model's output streams are each bound to a consumer object, and every
        // subscription is tracked in disposables like the input ones.
        val currentPinDisposable = viewModel
            .outputs
            .currentPinLocation
            .subscribe(
                PinAddressConsumer(
                    this
                )
            )
        this.disposables.add(
            currentPinDisposable
        )

        // Nearby-place progress, pin address and error outputs feed the nearby list area; the
        // search outputs below feed the search results area.
        val errorNearbyPlacesDisposable = viewModel
            .outputs
            .errorFetchNearbyPlace
            .subscribe(
                NearbyErrorConsumer(
                    this
                )
            )
        this.disposables.add(
            errorNearbyPlacesDisposable
        )

        /*
         * Search List View
         */

        val searchingDisposable = viewModel
            .outputs
            .progressSearchLocation
            .subscribe(
                SearchProgressConsumer(
                    this
                )
            )
        this.disposables.add(
            searchingDisposable
        )

        // Search results, the empty state and search errors are separate streams, each with its
        // own consumer.
        val resultsDisposable = viewModel
            .outputs
            .searchLocationResults
            .subscribe(
                SearchResultsConsumer(
                    this
                )
            )
        this.disposables.add(
            resultsDisposable
        )

        val emptyDisposable = viewModel
            .outputs
            .emptySearchResult
            .subscribe(
                EmptySearchConsumer(
                    this
                )
            )
        this.disposables.add(
            emptyDisposable
        )

        val errorDisposable = viewModel
            .outputs
            .errorSearchLocation
            .subscribe(
                SearchErrorConsumer(
                    this
                )
            )
        this.disposables.add(
            errorDisposable
        )

        /*
         * Selected Location View
         */

        val selectedLocationDisposable = viewModel
            .outputs
            .selectedLocation
            .subscribe(
                SelectedPlaceCallback(
                    this
                )
            )
        this.disposables.add(
            selectedLocationDisposable
        )
    }

    /**
     * MissingPermission is suppressed for the setMyLocationEnabled call below; permissions are
     * requested through the RxPermissions pipeline in onViewCreated.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(
        p0: GoogleMap
    ) {
        // Published first, so gMapSub.value is set before the camera idle listener below can fire.
        this.gMapSub.onNext(
            p0
        )
        // The blue-dot layer and its built-in button are turned off; current location is handled
        // through fabMyLocation and pinLocationSub instead.
        p0.setMyLocationEnabled(
            false
        )
        p0.uiSettings
            .apply {
                setMyLocationButtonEnabled(
                    false
                )
            }
        // Zoom is limited to the range 10 to 19.
        p0.setMinZoomPreference(
            10f
        )
        p0.setMaxZoomPreference(
            19f
        )
        // Registers this fragment for both camera callbacks only after the map is stored, which
        // onCameraIdle relies on.
        p0.setOnCameraMoveStartedListener(
            this
        )
        p0.setOnCameraIdleListener(
            this
        )
        // The built-in my-location button is off; fabMyLocation is shown once the map is ready.
        binding.fabMyLocation
            .show()
    }

    /**
     * Only logs; p0 is the reason code the map passes for the move.
     */
    override fun onCameraMoveStarted(
        p0: Int
    ) {
        Log.d(
            simpleName,
            "onCameraMoveStarted() -> p0 = $p0"
        )
    }

    /**
     * Called whenever the camera settles; the map centre is taken as the pin position.
     */
    override fun onCameraIdle() {
        Log.d(
            simpleName,
            "onCameraIdle()"
        )
        // The non-null assertion holds because this listener is only set in onMapReady after
        // gMapSub has received the map.
        gMapSub.value!!
            .run {
                val pinPos = cameraPosition
                    .target

                // Place.LatLng receives longitude first and latitude second, the same order used
                // in performRequestCurrentLocation.
                pinLocationSub
                    .onNext(
                        Place.LatLng(
                            pinPos.longitude,
                            pinPos.latitude
                        )
                    )
            }
    }

    /**
     * Moves the pin to the last known GPS fix at once, if there is one, then asks for one fresh
     * fix; receiver gets latitude then longitude, unlike the Place.LatLng order.
     */
    @SuppressLint("MissingPermission")
    fun performRequestCurrentLocation(
        receiver: (Double, Double) -> Unit
    ) {
        Log.d(
            simpleName,
            "performRequestCurrentLocation()"
        )

        // Disabled while a fix is pending, so a repeat tap does not start a second request;
        // onLocationChanged re-enables it.
        binding.fabMyLocation.isEnabled = false

        val locationManager = requireContext()
            .getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager
        // Only the GPS provider's cached fix is read; it may be null when no fix has been cached.
        val lastLocation = locationManager
            .getLastKnownLocation(
                LocationManager.GPS_PROVIDER
            )

        // With no cached fix the pin stays where it is until the fresh update arrives.
        if (lastLocation != null) {
            pinLocationSub.onNext(
                Place.LatLng(
                    lastLocation.longitude,
                    lastLocation.latitude
                )
            )
        }

        // Fine accuracy lets requestSingleUpdate pick a provider that meets that criterion.
        val criteria = Criteria()
            .apply {
                accuracy = Criteria.ACCURACY_FINE
            }

        // Only onLocationChanged does work here; the other callbacks are left empty.
        val locationListener = object : LocationListener {
            override fun onLocationChanged(
                p0: Location
            ) {
                // The caller's receiver runs before the pin moves, so it sees the fix first.
                receiver(
                    p0.latitude,
                    p0.longitude
                )
                // Sending the fix into pinLocationSub goes through the same 500ms debounce as
                // camera moves.
                pinLocationSub.onNext(
                    Place.LatLng(
                        p0.longitude,
                        p0.latitude
                    )
                )
                binding.fabMyLocation.isEnabled = true
            }

            override fun onStatusChanged(
                provider: String,
                p1: Int,
                extras: Bundle
            ) {

            }

            override fun onProviderEnabled(
                provider: String
            ) {

            }

            override fun onProviderDisabled(
                provider: String
            ) {

            }

        }
        // Stored before the request so onDestroyView can remove it even if no fix arrives.
        currentLocationListener = locationListener
        // Looper.myLooper() delivers the callback on the calling thread's looper, the main looper
        // when called from UI code.
        locationManager
            .requestSingleUpdate(
                criteria,
                locationListener,
                Looper.myLooper()
            )
    }

    /**
     * Switches between the search results panel and the map pin panel; the two containers are
     * never both visible after this runs.
     */
    fun takeSearchIsActive(
        isActive: Boolean
    ) {
        Log.d(
            simpleName,
            "takeSearchIsActive() -> isActive = $isActive"
        )

        // True shows the cancel button and results, and hides the map.
        if (
            isActive
        ) {
            binding.btnCancelSearch
                .visibility = View.VISIBLE
            binding.containerSearchResults
                .visibility = View.VISIBLE
            binding.containerMapViewPinLocation
                .visibility = View.GONE
        } else if (
            !isActive
        ) {
            // The else-if condition is always true here, so this branch covers every inactive
            // call.
            binding.btnCancelSearch
                .visibility = View.GONE
            binding.containerMapViewPinLocation
                .visibility = View.VISIBLE

            val searchView = binding.svInputText
            // Passing false for submit clears the text without triggering a query submit; clearing
            // focus then closes the search input.
            searchView
                .setQuery(
                    "",
                    false
                )
            searchView
                .clearFocus()
            binding.containerSearchResults
                .visibility = View.GONE
        }
    }
}
