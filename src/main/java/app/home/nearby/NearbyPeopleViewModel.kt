/*
 * Drives the nearby people screen: view actions arrive through inputs, each launching a suspend
 * method on viewModelScope. That method runs its request block on Dispatchers.IO and reports back
 * through private PublishSubjects, which outputs exposes as Flowables. Fetched pages go through
 * fetchResponse to FetchResponseObserver, while outputs reads nearbyPeopleList for the list and
 * for the travel-and-list pair. currentPage and totalPages are written only by doFetchNearbyPeople
 * and gate fetchNextPage. The init block must run after every subject field exists; it wires
 * search, location and travel changes into their observers.
 */
package app.home.nearby

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.MeApi
import app.di.api.PeopleApi
import app.prefs.store.PreferenceStore
import app.rx.mapping.Result
import app.rx.scheduler.SchedulerProvider
import com.tordatix.helium.datamodel.FetchPeopleResponse
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.People
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Nearby tab: pages of nearby people (or of a keyword search), Helium Pop, travel and upgrade
 * state. Actions go in through inputs and state comes out through outputs; every action runs on
 * viewModelScope.
 */
class NearbyPeopleViewModel(
    val peopleRepository: PeopleApi,
    val meRepository: MeApi,
    val preferences: PreferenceStore,
    val rxSchedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    /**
     * The keyword of an active search. Null or blank means the plain nearby list.
     */
    var searchQuery: String? = null

    /** Raised after searchQuery changed; each value fetches the first page again. */
    @JvmField
    val searchRequested: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * The last non-empty response, all pages loaded so far included. It is a BehaviorSubject, so a
     * recreated view gets the list again, and NearbyPeopleSourceFactory merges it with the local
     * table.
     */
    @JvmField
    val nearbyPeopleList: BehaviorSubject<FetchPeopleResponse<People.Nearby>> = BehaviorSubject.create()

    /**
     * outputs.noNearbyPeople exposes this as a Flowable; a PublishSubject holds nothing, so a
     * signal sent while nobody subscribes is lost.
     */
    @JvmField
    val noNearbyPeople: PublishSubject<Any> = PublishSubject.create()

    /**
     * Reported when Helium Pop finds nobody (the backend answers 404).
     */
    data class HeliumPopNotFoundResponse(val message: String?)

    /**
     * Every method returns at once; what it causes arrives later through Outputs.
     */
    interface Inputs {
        /** Loads the first page again. */
        fun fetchNearbyPeople(isPullToRefresh: Boolean)

        /** Loads the page after the last one loaded, if there is one. */
        fun fetchNextPage()

        /** Loads the first page again; sent when a refresh is due while the screen is resumed. */
        fun resume()

        fun fetchRandomPerson()
        fun openChat(withPeople: People.Nearby)
        fun openGroupChat(group: Groups)
        fun stopTravelling()
    }

    /**
     * The event streams are PublishSubjects underneath, so a view that subscribes late misses
     * earlier events; of the subjects, only nearbyPeopleList replays its last value.
     */
    interface Outputs {
        fun nearbyPeopleList(): Observable<FetchPeopleResponse<People.Nearby>>
        fun noNearbyPeople(): Flowable<Any>
        fun progressFetchNearbyPeople(): Flowable<Boolean>
        fun errorFetchNearbyPeople(): Flowable<Throwable>
        fun progressGetRandomPerson(): Flowable<Boolean>
        fun successGetRandomPerson(): Flowable<People.Nearby>
        fun errorGetRandomPerson(): Flowable<Throwable>
        fun unableToFindRandomPerson(): Flowable<HeliumPopNotFoundResponse>
        fun promptAttemptHeliumPopAccepted(): Flowable<Any>
        fun navigateToChat(): Flowable<People.Nearby>
        fun navigateToGroupChat(): Flowable<Groups>
        fun hasBoostUpgrade(): Observable<Boolean>
        fun hasExtraPeopleUpgrade(): Observable<Boolean>
        fun hasTravelChanged(): Observable<Boolean>
        fun hasTravelUpgradeNearbyPeopleList(): Observable<Pair<Boolean, List<People.Nearby>>>
        fun successStopTravelling(): Flowable<Any>
        fun errorStopTravelling(): Flowable<Throwable>
    }

    val inputs: Inputs = object : Inputs {
        override fun fetchNearbyPeople(isPullToRefresh: Boolean) {
            // Any refresh restarts at page 1, so its response replaces the list instead of being
            // added below it.
            viewModelScope.launch { doFetchNearbyPeople(1) }
        }

        override fun fetchNextPage() {
            // Nothing is fetched once the last page is in.
            if (currentPage in 1 until totalPages) {
                // The page is chosen now, before launch. Example: after page 2 of 3, currentPage 2
                // is in 1 until 3, so page 3 is fetched; after page 3, or before any page
                // (currentPage 0), nothing is.
                val page = currentPage + 1
                viewModelScope.launch { doFetchNearbyPeople(page) }
            }
        }

        override fun resume() = fetchNearbyPeople(false)

        override fun fetchRandomPerson() {
            // The prompt signal goes out before the request starts, so the view hears of the
            // attempt even if the request then fails.
            promptAttemptHeliumPopAccepted.onNext(Any())
            // The label selects the class's suspend method; without it the call would resolve to
            // this Inputs method and call itself.
            viewModelScope.launch { this@NearbyPeopleViewModel.fetchRandomPerson() }
        }

        override fun openChat(withPeople: People.Nearby) = navigateToChat.onNext(withPeople)

        override fun openGroupChat(group: Groups) = navigateToGroupChat.onNext(group)

        override fun stopTravelling() {
            viewModelScope.launch { doStopTravelling() }
        }
    }

    val outputs: Outputs = object : Outputs {
        // compose hands nearbyPeopleList to NearbyPeopleSourceFactory, building a fresh chain on
        // each call.
        @Suppress("UNCHECKED_CAST")
        override fun nearbyPeopleList(): Observable<FetchPeopleResponse<People.Nearby>> =
            nearbyPeopleList.compose(NearbyPeopleSourceFactory(this@NearbyPeopleViewModel)) as Observable<FetchPeopleResponse<People.Nearby>>

        // LATEST keeps only the newest value for a subscriber that requests slowly; the other
        // Flowable outputs below work the same way.
        override fun noNearbyPeople(): Flowable<Any> = noNearbyPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun progressFetchNearbyPeople(): Flowable<Boolean> =
            progressFetchNearbyPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun errorFetchNearbyPeople(): Flowable<Throwable> =
            errorFetchNearbyPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun progressGetRandomPerson(): Flowable<Boolean> =
            progressGetRandomPerson.toFlowable(BackpressureStrategy.LATEST)

        override fun successGetRandomPerson(): Flowable<People.Nearby> =
            successGetRandomPerson.toFlowable(BackpressureStrategy.LATEST)

        override fun errorGetRandomPerson(): Flowable<Throwable> =
            errorGetRandomPerson.toFlowable(BackpressureStrategy.LATEST)

        override fun unableToFindRandomPerson(): Flowable<HeliumPopNotFoundResponse> =
            unableToFindRandomPerson.toFlowable(BackpressureStrategy.LATEST)

        override fun promptAttemptHeliumPopAccepted(): Flowable<Any> =
            promptAttemptHeliumPopAccepted.toFlowable(BackpressureStrategy.LATEST)

        override fun navigateToChat(): Flowable<People.Nearby> = navigateToChat.toFlowable(BackpressureStrategy.LATEST)

        override fun navigateToGroupChat(): Flowable<Groups> = navigateToGroupChat.toFlowable(BackpressureStrategy.LATEST)

        // Each call opens its own meUpdates subscription, and distinctUntilChanged passes a flag
        // only when it flips: true, true, false emits true, then false.
        @Suppress("UNCHECKED_CAST")
        override fun hasBoostUpgrade(): Observable<Boolean> =
            meUpdates().map(BoostUpgradeFilter.INSTANCE).distinctUntilChanged() as Observable<Boolean>

        @Suppress("UNCHECKED_CAST")
        override fun hasExtraPeopleUpgrade(): Observable<Boolean> =
            meUpdates().map(ExtraPeopleFilter.INSTANCE).distinctUntilChanged() as Observable<Boolean>

        @Suppress("UNCHECKED_CAST")
        override fun hasTravelChanged(): Observable<Boolean> =
            meUpdates().map(TravelFilter.INSTANCE).distinctUntilChanged() as Observable<Boolean>

        /**
         * Emits whenever the travel flag or the nearby list changes, so the list can go back to
         * its top when travel moves the user elsewhere.
         */
        override fun hasTravelUpgradeNearbyPeopleList(): Observable<Pair<Boolean, List<People.Nearby>>> =
            Observables.combineLatest(hasTravelChanged(), nearbyPeopleList.map { it.data })

        override fun successStopTravelling(): Flowable<Any> =
            successStopTravelling.toFlowable(BackpressureStrategy.LATEST)

        override fun errorStopTravelling(): Flowable<Throwable> =
            errorStopTravelling.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * FetchResponseObserver, subscribed in init, is its only receiver; nothing is replayed to
     * later subscribers.
     */
    private val fetchResponse = PublishSubject.create<FetchPeopleResponse<People.Nearby>>()
    private val progressFetchNearbyPeople = PublishSubject.create<Boolean>()
    private val errorFetchNearbyPeople = PublishSubject.create<Throwable>()
    private val progressGetRandomPerson = PublishSubject.create<Boolean>()
    private val successGetRandomPerson = PublishSubject.create<People.Nearby>()
    private val errorGetRandomPerson = PublishSubject.create<Throwable>()
    private val unableToFindRandomPerson = PublishSubject.create<HeliumPopNotFoundResponse>()
    private val promptAttemptHeliumPopAccepted = PublishSubject.create<Any>()
    private val navigateToChat = PublishSubject.create<People.Nearby>()
    private val navigateToGroupChat = PublishSubject.create<Groups>()
    private val successStopTravelling = PublishSubject.create<Any>()
    private val errorStopTravelling = PublishSubject.create<Throwable>()

    /** The last page loaded and the page count the server reported with it. */
    private var currentPage = 0
    /**
     * Both stay 0 until a page arrives, which keeps fetchNextPage idle until then.
     */
    private var totalPages = 0

    /** The person Helium Pop found last; the next search excludes them. */
    private var lastRandomPerson: People.Nearby? = null

    /**
     * Each call subscribes to the stored Me anew, reading on io2 and delivering on mainThread2.
     */
    private fun meUpdates(): Observable<Me> = preferences.observeMe()
        .subscribeOn(rxSchedulerProvider.io2())
        .observeOn(rxSchedulerProvider.mainThread2())

    /**
     * A keyword made only of whitespace counts as no search.
     */
    private fun isSearchModeActive() = !searchQuery.isNullOrBlank()

    /**
     * Fetches one page: the search page while a keyword is set, the nearby page otherwise. Pages
     * after the first are added below the people already loaded.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun doFetchNearbyPeople(page: Int) {
        // Progress goes true before any work and false in finally, so each call emits one pair
        // even when the request throws.
        progressFetchNearbyPeople.onNext(true)
        try {
            // Search mode is read once, when the call starts; changing searchQuery during the
            // request does not switch the running block.
            val block = if (isSearchModeActive()) FetchNearbyResultSuspend(this, page, null) else FetchNearbyPagedSuspend(this, page, null)
            // withContext runs the block on Dispatchers.IO and resumes on viewModelScope's main
            // dispatcher, so every onNext below runs on the main thread.
            val result = withContext(
                Dispatchers.IO,
                block as suspend CoroutineScope.() -> Result<FetchPeopleResponse<People.Nearby>>
            )
            if (result.hasValue()) {
                val response = result.value!!
                // A missing page number falls back to the requested page. A missing page count
                // becomes 0, and since 1 until 0 is empty, fetchNextPage then stops.
                currentPage = response.page ?: page
                totalPages = response.totalPages ?: 0
                // Example: page 2 with 20 people held and 20 received emits page 2's response
                // carrying all 40; for page 1, or when nothing is held, the response passes on
                // unchanged.
                val loaded = if (page > 1) nearbyPeopleList.value?.data.orEmpty() else emptyList()
                fetchResponse.onNext(if (loaded.isEmpty()) response else response.copy(data = loaded + response.data))
            } else if (result.hasError()) {
                // Thrown so the shared catch reports it; a result with neither value nor error
                // emits only the progress pair.
                throw result.error!!
            }
        } catch (e: Throwable) {
            errorFetchNearbyPeople.onNext(e)
        } finally {
            progressFetchNearbyPeople.onNext(false)
        }
    }

    /**
     * Helium Pop: asks for one random person. A 404 means nobody is around and is reported as
     * unableToFindRandomPerson, any other failure as errorGetRandomPerson.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRandomPerson() {
        progressGetRandomPerson.onNext(true)
        try {
            val result = withContext(
                Dispatchers.IO,
                FetchRandomPeopleSuspend(this, lastRandomPerson, null) as suspend CoroutineScope.() -> Result<People.Nearby>
            )
            if (result.hasValue()) {
                // Only a success replaces the remembered person, so a failed search keeps the
                // earlier exclusion.
                lastRandomPerson = result.value
                successGetRandomPerson.onNext(result.value!!)
            } else if (result.hasError()) {
                val error = result.error!!
                // message() is the HTTP reason phrase of the response, which may be empty.
                if (error is HttpException && error.code() == 404) {
                    unableToFindRandomPerson.onNext(HeliumPopNotFoundResponse(error.message()))
                } else {
                    // Rethrown into the catch below, so every failure other than a 404 reaches
                    // errorGetRandomPerson.
                    throw error
                }
            }
        } catch (e: Throwable) {
            errorGetRandomPerson.onNext(e)
        } finally {
            progressGetRandomPerson.onNext(false)
        }
    }

    /**
     * Turns travel mode off. The stored Me is updated by the repository, and the list is fetched
     * again once the screen is resumed (ResumeRefreshObserver).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun doStopTravelling() {
        // Unlike the two fetches, this request reports no progress.
        try {
            val result = withContext(
                Dispatchers.IO,
                StopTravellingResultSuspend(this, null) as suspend CoroutineScope.() -> Result<Me>
            )
            // Success is emitted whenever no error came back, including a result that holds no
            // value.
            if (result.hasError()) {
                throw result.error!!
            }
            successStopTravelling.onNext(Any())
        } catch (e: Throwable) {
            errorStopTravelling.onNext(e)
        }
    }

    /**
     * Runs after the subjects above exist, since Kotlin initialises in textual order.
     */
    init {
        // The page stream is hooked up before any of the chains below can start a fetch.
        fetchResponse
            .subscribe(FetchResponseObserver(this))
            .addTo(disposables)

        // Each search signal, true or false, fetches page 1 through inputs; the coroutine runs on
        // viewModelScope whichever thread sent the signal.
        searchRequested
            .subscribe { inputs.fetchNearbyPeople(false) }
            .addTo(disposables)

        // A new position or a change of travel mode fetches the first page again; the values held
        // when the screen opens are skipped, since the screen asks for its first page itself.
        preferences.observeLastLocation()
            .distinctUntilChanged { old, new -> old.latitude == new.latitude && old.longitude == new.longitude }
            .skip(1)
            .subscribeOn(rxSchedulerProvider.io2())
            .observeOn(rxSchedulerProvider.mainThread2())
            .subscribe(GeoCodeObserver(this))
            .addTo(disposables)

        // Only the travel flag of each stored Me is compared, so other profile changes never reach
        // LoadingHideObserver.
        meUpdates()
            .map(TravelFilter.INSTANCE)
            .distinctUntilChanged()
            .skip(1)
            .subscribe(LoadingHideObserver(this))
            .addTo(disposables)
    }
}
