/*
 * Holds the UI state for location search, travel, listing, update and delete, and reports each
 * one's progress as Rx streams. Every call on inputs launches a coroutine in viewModelScope, which
 * calls the matching private suspend function. Each of those functions emits true to its loading
 * subject, runs its work, sends the result or the caught exception to its success or error
 * subject, and emits false in finally. The outputs expose a subset of these subjects as Flowables.
 * Since PublishSubject does not replay, a consumer must subscribe before calling an input to see
 * that call's events.
 */
package app.traveller

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.api.LocationApi
import app.prefs.store.PreferenceStore
import app.rx.mapping.Result
import com.tordatix.helium.datamodel.Location
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TravellerViewModel(
    context: Application,
    val travellerRepository: LocationApi,
    private val preferences: PreferenceStore
) : BaseViewModel(context) {


    /**
     * Each call starts its own coroutine, so it returns at once. Two quick calls to the same input
     * run at the same time, and their loading, success and error events can interleave.
     */
    val inputs: Inputs = object : Inputs {
        override fun searchLocations(location: String) {
            viewModelScope.launch {
                // The label is required because the anonymous object's method has the same name
                // and signature; an unqualified call would recurse into this override instead of
                // reaching the private suspend function.
                this@TravellerViewModel.searchLocations(location)
            }
        }

        override fun deleteLocation(location: Location) {
            viewModelScope.launch {
                this@TravellerViewModel.deleteLocation(location)
            }
        }

        override fun travelToLocation(location: String) {
            viewModelScope.launch {
                this@TravellerViewModel.travelToLocation(location)
            }
        }

        override fun updateLocations(location: Location) {
            viewModelScope.launch {
                this@TravellerViewModel.updateLocations(location)
            }
        }

        override fun getLocations() {
            viewModelScope.launch {
                this@TravellerViewModel.getLocations()
            }
        }
    }

    /**
     * Each operation gets an error, a loading and a success subject. The loading subjects always
     * pair a true with a later false, even when the work throws.
     */
    private val errorSearchLocations: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    private val loadingSearchLocations: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val successSearchLocations: PublishSubject<List<Location>> =
        PublishSubject.create<List<Location>>()

    private val errorUpdateLocation: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    private val loadingUpdateLocation: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * This is public as a raw subject, so holders can both subscribe to it and emit into it.
     */
    val successUpdateLocation: PublishSubject<Any> = PublishSubject.create<Any>()

    private val errorGetLocation: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    private val loadingGetLocation: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    private val successGetLocation: PublishSubject<List<Location>> =
        PublishSubject.create<List<Location>>()

    private val errorDeleteLocation: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    private val loadingDeleteLocation: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    val successDeleteLocation: PublishSubject<Any> = PublishSubject.create<Any>()

    private val errorTravelToLocation: PublishSubject<Throwable> = PublishSubject.create<Throwable>()
    private val loadingTravelToLocation: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val successTravelToLocation: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Unlike the other operations, doDeleteLocation is not wrapped in withContext, so it runs in
     * the context of the coroutine that launched it.
     */
    private suspend fun deleteLocation(location: Location) {
        try {
            loadingDeleteLocation.onNext(true)
            doDeleteLocation(this, location)
        } catch (e: Exception) {
            errorDeleteLocation.onNext(e)
        } finally {
            loadingDeleteLocation.onNext(false)
        }
    }

    private suspend fun getLocations() {
        try {
            loadingGetLocation.onNext(true)
            // The cast gives the lambda object the block type that withContext expects, and the
            // list it returns is emitted unchanged.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                GetLocationResultLambda(this@TravellerViewModel, null) as suspend CoroutineScope.() -> List<Location>
            )
            successGetLocation.onNext(result)
        } catch (e: Exception) {
            errorGetLocation.onNext(e)
        } finally {
            loadingGetLocation.onNext(false)
        }
    }

    /**
     * Runs the network call on IO. Execution resumes in the launching context, so the preference
     * write and the emissions happen there.
     */
    private suspend fun travelToLocation(location: String) {
        try {
            loadingTravelToLocation.onNext(true)
            val result = withContext(Dispatchers.IO){
                NetworkTravelCoroutine(this@TravellerViewModel, location)()
            }
            if (result.hasValue()) {
                // The preference is written before success is emitted, so a subscriber that reads
                // preferences.me on success sees the new value.
                preferences.me = result.value!!
                successTravelToLocation.onNext(Any())
            } else if (result.hasError()) {
                // The error is rethrown so it reaches the shared catch. If the result has neither
                // a value nor an error, only the loading events are emitted.
                throw (result.error ?: Exception("failed to travel"))
            }
        } catch (e: Exception) {
            errorTravelToLocation.onNext(e)
        } finally {
            loadingTravelToLocation.onNext(false)
        }
    }

    private suspend fun searchLocations(location: String) {
        try {
            loadingSearchLocations.onNext(true)
            val result = withContext(Dispatchers.IO){
                SearchLocationsCoroutine(this@TravellerViewModel, location)()
            }
            // An empty or null list counts as a failure. For example, a value of emptyList()
            // throws result.error, or "result is empty" if that error is null, and the exception
            // goes to errorSearchLocations.
            if (result.hasValue() && !result.value.isNullOrEmpty()) {
                successSearchLocations.onNext(result.value!!)
            } else {
                throw (result.error ?: Exception("result is empty"))
            }
        } catch (e: Exception) {
            errorSearchLocations.onNext(e)
        } finally {
            loadingSearchLocations.onNext(false)
        }
    }

    /**
     * The work's return value is discarded, and a normal completion emits nothing besides the
     * loading events.
     */
    private suspend fun updateLocations(location: Location) {
        try {
            loadingUpdateLocation.onNext(true)
            withContext(Dispatchers.IO){
                UpdateLocationsCoroutine(this@TravellerViewModel, location)()
            }
        } catch (e: Exception) {
            errorUpdateLocation.onNext(e)
        } finally {
            loadingUpdateLocation.onNext(false)
        }
    }


    /**
     * LATEST means that a downstream consumer that falls behind gets only the most recent pending
     * item, and older ones are dropped. Each call wraps the same subject in a new Flowable.
     */
    val outputs: Outputs = object : Outputs {
        override fun getSuccessSearchLocations(): Flowable<List<Location>> {
            return successSearchLocations.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getErrorSearchLocations(): Flowable<Throwable> {
            return errorSearchLocations.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getSuccessTravelToLocation(): Flowable<Any> {
            return successTravelToLocation.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getErrorTravelToLocation(): Flowable<Throwable> {
            return errorTravelToLocation.toFlowable(BackpressureStrategy.LATEST)
        }

        override fun getSuccessGetLocation(): Flowable<List<Location>> {
            return successGetLocation.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    /**
     * These are the entry points the UI calls; each one returns immediately and reports through
     * outputs.
     */
    interface Inputs {

        fun searchLocations(location: String)
        fun travelToLocation(location: String)
        fun updateLocations(location: Location)
        fun deleteLocation(location: Location)
        fun getLocations()

        /** Travels to [location], by its id. */
        fun travelToLocation(location: Location) = travelToLocation(location.id)
    }

    /**
     * Streams are exposed for search success and error, travel success and error, and get success
     * only. The update and delete success subjects are public fields instead.
     */
    interface Outputs {
        fun getSuccessSearchLocations(): Flowable<List<Location>>
        fun getErrorSearchLocations(): Flowable<Throwable>
        fun getErrorTravelToLocation(): Flowable<Throwable>
        fun getSuccessTravelToLocation(): Flowable<Any>
        fun getSuccessGetLocation(): Flowable<List<Location>>

        // The same streams under the names LocationSearchFragment uses.
        fun successSearchLocations() = getSuccessSearchLocations()
        fun errorSearchLocations() = getErrorSearchLocations()
        fun errorTravelToLocation() = getErrorTravelToLocation()
        fun successTravelToLocation() = getSuccessTravelToLocation()
        fun successGetLocations() = getSuccessGetLocation()
    }

}
