/*
 * Turns map pin moves and keyword searches into place lookups through PlaceApi, and publishes
 * progress, results, empty-result and error events as Rx streams for a view. Callers push events
 * through inputs. Each input launches a coroutine in viewModelScope that runs the API call on the
 * IO dispatcher and feeds the private subjects, which outputs exposes as Flowables. A pin lookup
 * keeps the resolved place in a BehaviorSubject, so confirming the pin later re-emits that place
 * as the selected location. Picking a search result emits it as the selected location directly.
 */
package app.chat.sendlocation

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.PlaceApi
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.Place
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SendLocationViewModel(val placeRepository: PlaceApi): DisposableViewModel() {

    interface LocationInputs {
        fun onPinMoved(lat: Double, lng: Double)
        fun onConfirmCurrentPin()
        fun onSearchKeyword(keyword: String)
        fun onSelectPlace(place: Place)
    }

    interface LocationOutputs {
        val progressSearchLocation: Flowable<Boolean>
        val selectedLocation: Flowable<Place>
        val currentPinLocation: Flowable<Place>
        val emptySearchResult: Flowable<Any>
        val errorFetchNearbyPlace: Flowable<Throwable>
        val progressFetchNearbyPlace: Flowable<Boolean>
        val searchLocationResults: Flowable<List<Place>>
        val errorSearchLocation: Flowable<Throwable>
    }



    val inputs: LocationInputs = object : LocationInputs {
        // Holds only the latest pin lookup so the next pin move can cancel it; searches are not
        // tracked and are never cancelled here.
        private var fetchNearbyJob: Job? = null

        override fun onPinMoved(lat: Double, lng: Double) {
            // Each pin move cancels the previous lookup, so only the latest pin position is set.
            fetchNearbyJob?.cancel()
            fetchNearbyJob = viewModelScope.launch {
                performFetchNearbyPlace(lat, lng)
            }
        }

        override fun onConfirmCurrentPin() {
            // Reads the last place stored by a finished pin lookup; before any lookup succeeds the
            // value is null and nothing is emitted.
            currentPinLocation.value?.let { place ->
                selectedLocation.onNext(place)
            }
        }

        override fun onSearchKeyword(keyword: String) {
            // Overlapping searches all run to completion, so their results and errors arrive in
            // the order the calls finish, not the order they were typed.
            viewModelScope.launch {
                performSearchLocation(keyword)
            }
        }

        override fun onSelectPlace(place: Place) {
            selectedLocation.onNext(place)
        }
    }

    /**
     * The getters reach the subjects declared below only when called, so this object can be built
     * before them. Each read wraps the subject in a new Flowable that keeps just the newest item
     * when a subscriber lags.
     */
    val outputs: LocationOutputs = object : LocationOutputs {
        override val progressSearchLocation: Flowable<Boolean>
            get() = this@SendLocationViewModel.progressSearchLocation.toFlowable(BackpressureStrategy.LATEST)

        override val selectedLocation: Flowable<Place>
            get() = this@SendLocationViewModel.selectedLocation.toFlowable(BackpressureStrategy.LATEST)

        override val currentPinLocation: Flowable<Place>
            get() = this@SendLocationViewModel.currentPinLocation.toFlowable(BackpressureStrategy.LATEST)

        override val emptySearchResult: Flowable<Any>
            get() = this@SendLocationViewModel.emptySearchResult.toFlowable(BackpressureStrategy.LATEST)

        override val errorFetchNearbyPlace: Flowable<Throwable>
            get() = this@SendLocationViewModel.errorFetchNearbyPlace.toFlowable(BackpressureStrategy.LATEST)

        override val progressFetchNearbyPlace: Flowable<Boolean>
            get() = this@SendLocationViewModel.progressFetchNearbyPlace.toFlowable(BackpressureStrategy.LATEST)

        override val searchLocationResults: Flowable<List<Place>>
            get() = this@SendLocationViewModel.searchLocationResults.toFlowable(BackpressureStrategy.LATEST)

        override val errorSearchLocation: Flowable<Throwable>
            get() = this@SendLocationViewModel.errorSearchLocation.toFlowable(BackpressureStrategy.LATEST)
    }

    private val progressFetchNearbyPlace = PublishSubject.create<Boolean>()
    /**
     * The BehaviorSubject keeps the last resolved place for onConfirmCurrentPin and replays it to
     * new subscribers.
     */
    private val currentPinLocation = BehaviorSubject.create<Place>()
    private val errorFetchNearbyPlace = PublishSubject.create<Throwable>()

    private val progressSearchLocation = PublishSubject.create<Boolean>()
    /**
     * Never receives an empty list, because empty searches go to emptySearchResult instead, so
     * late subscribers still see the last non-empty results.
     */
    private val searchLocationResults = BehaviorSubject.create<List<Place>>()
    private val emptySearchResult = PublishSubject.create<Any>()
    private val errorSearchLocation = PublishSubject.create<Throwable>()

    private val selectedLocation = PublishSubject.create<Place>()

    private suspend fun performFetchNearbyPlace(lat: Double, lng: Double) {
        try {
            progressFetchNearbyPlace.onNext(true)
            val response = withContext(Dispatchers.IO) { placeRepository.getPlaceByCoordinates(lat, lng).toResult().await() }
            if (response.isSuccess) {
                // The pin position replaces the coordinates returned for the nearby place
                val place = response.value!!.copy(Place.LatLng(lat, lng))
                currentPinLocation.onNext(place)
            } else if (response.isError) {
                throw response.error!!
            }
        } catch (e: Throwable) {
            // Cancellation from a newer pin move is rethrown so it is not reported as a fetch
            // error; the finally block still emits false.
            if (e is CancellationException) throw e
            errorFetchNearbyPlace.onNext(e)
        } finally {
            progressFetchNearbyPlace.onNext(false)
        }
    }

    private suspend fun performSearchLocation(keyword: String) {
        try {
            progressSearchLocation.onNext(true)
            val result = withContext(Dispatchers.IO) { placeRepository.searchPlaces(keyword).toResult().await() }
            // When the result is neither success nor error, only the progress true/false pair is
            // emitted.
            if (result.isSuccess) {
                val value = result.value!!
                if (value.isNotEmpty()) {
                    searchLocationResults.onNext(value)
                } else {
                    // A fresh Any() serves only as a signal that the search matched nothing, while
                    // searchLocationResults keeps its previous list.
                    emptySearchResult.onNext(Any())
                }
            } else if (result.isError) {
                throw result.error!!
            }
        } catch (ex: Throwable) {
            errorSearchLocation.onNext(ex)
        } finally {
            progressSearchLocation.onNext(false)
        }
    }

}
