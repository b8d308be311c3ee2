/*
 * Backs a screen listing people who said hi, with an Inputs object for user actions and an Outputs
 * object of Rx streams for the view. Each input either emits straight onto a subject or launches a
 * coroutine in viewModelScope. That coroutine calls a repository on Dispatchers.IO and reports
 * progress, success or error through private subjects. The list itself comes from a local
 * observation started in init, filtered by interaction state and pushed into the hiPeopleList
 * BehaviorSubject, the only subject that replays its last value to late subscribers.
 */
package app.home.nearby

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.PeopleApi
import app.di.api.UserApi
import app.rx.mapping.Result
import app.rx.mapping.toResult
import app.rx.scheduler.SchedulerProvider
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * rxSchedulerProvider is used only by the init chain, to subscribe on io and observe on ui.
 */
class HiPeopleViewModel(
    val peopleRepository: PeopleApi,
    private val userRepository: UserApi,
    rxSchedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    /**
     * Every method returns at once; repository work runs in viewModelScope, so it is cancelled
     * when the ViewModel is cleared.
     */
    val inputs: Inputs = object : Inputs {
        override fun reportHiPeopleChat(userId: String, message: String?) {
            viewModelScope.launch {
                this@HiPeopleViewModel.reportHiPeopleChat(userId, message)
            }
        }

        override fun removeHiPeople(hi: People.Hi?, reason: String?) {
            viewModelScope.launch {
                this@HiPeopleViewModel.removeHiPeople(hi, reason)
            }
        }

        // The parameter only gates the cache shortcut; the private fetch is always called with
        // true, so progressFetchHiPeople toggles on every real fetch. Example: fetchPeopleHi(true)
        // with a cached empty list emits noOneSaysHiAtTheMoment and returns, while
        // fetchPeopleHi(false) always fetches.
        override fun fetchPeopleHi(isPullToRefresh: Boolean) {
            viewModelScope.launch {
                // Answer from the cached list instead of fetching again
                if (isPullToRefresh && hiPeopleList.hasValue()) {
                    if (hiPeopleList.value!!.isEmpty()) {
                        noOneSaysHiAtTheMoment.onNext(Any())
                    }
                    return@launch
                }
                this@HiPeopleViewModel.fetchPeopleHi(true)
            }
        }

        override fun openUserChat(to: People.Hi) {
            navigateToUserChat.onNext(to)
        }

        override fun acceptHiPeople(hi: People.Hi?, message: String?) {
            viewModelScope.launch {
                this@HiPeopleViewModel.acceptHiPeople(hi, message)
            }
        }

        override fun openHiPeopleProfile(to: People.Hi) {
            // The copy marked HI_READ goes to navigation while the unchanged hi is reported;
            // navigation is emitted at once and does not wait for the report coroutine.
            val from = to.copy(interactionState = PeopleInteractiveState.HI_READ.code)
            viewModelScope.launch {
                openHiPeopleProfileCoroutine(to)
            }
            navigateToUserProfile.onNext(from)
        }

        override fun blockHiPeople(userId: String) {
            viewModelScope.launch { blockHiPeopleCoroutine(userId) }
        }
    }

    /**
     * Each accessor wraps a subject with BackpressureStrategy.LATEST, so a slow subscriber gets
     * only the newest pending item; the PublishSubjects deliver only events emitted after
     * subscription.
     */
    val outputs: Outputs = object : Outputs {
        override fun errorFetchHiPeople(): Flowable<Throwable> =
            errorFetchHiPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun errorReportHiPeople(): Flowable<Throwable> =
            errorReportHiPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun errorActToHiPeople(): Flowable<Throwable> =
            errorActToHiPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun doneReportHiPeople(): Flowable<String> =
            doneReportHiPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun successAcceptHiPeople(): Flowable<String> =
            successAcceptHiPeople.toFlowable(BackpressureStrategy.LATEST)

        // distinctUntilChanged drops a list equal to the one this subscriber last received.
        override fun hiPeopleList(): Flowable<List<People.Hi>> =
            hiPeopleList
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)

        override fun progressReportHiPeople(): Flowable<Boolean> =
            progressReportHiPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun progressFetchHiPeople(): Flowable<Boolean> =
            progressFetchHiPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun navigateToUserChat(): Flowable<People.Hi> =
            navigateToUserChat.toFlowable(BackpressureStrategy.LATEST)

        override fun navigateToUserProfile(): Flowable<People.Hi> =
            navigateToUserProfile.toFlowable(BackpressureStrategy.LATEST)

        override fun noOneSaysHiAtTheMoment(): Flowable<Any> =
            noOneSaysHiAtTheMoment.toFlowable(BackpressureStrategy.LATEST)
    }

    //region inputs

    interface Inputs {
        fun reportHiPeopleChat(userId: String, message: String?)
        fun removeHiPeople(hi: People.Hi?, reason: String?)
        fun fetchPeopleHi(isPullToRefresh: Boolean)
        fun openUserChat(to: People.Hi)
        fun acceptHiPeople(hi: People.Hi?, message: String?)
        fun openHiPeopleProfile(to: People.Hi)
        fun blockHiPeople(userId: String)
    }

    /**
     * Surfaces only the empty case and errors; the fetched list is not written to hiPeopleList
     * here, which in this class is fed only by init and reportHiPeopleChat.
     */
    private suspend fun fetchPeopleHi(isPullToRefresh: Boolean) {
        try {
            if (isPullToRefresh) {
                progressFetchHiPeople.onNext(true)
            }
            val hiPeople = withContext(Dispatchers.IO) {
                fetchHiPeopleResultCoroutine()
            }
            if (hiPeople.hasValue()) {
                if (hiPeople.value!!.isEmpty()) {
                    noOneSaysHiAtTheMoment.onNext(Any())
                }
            } else if (hiPeople.hasError()) {
                // Rethrown so the catch routes it to errorFetchHiPeople; a Result with neither
                // value nor error ends silently.
                throw hiPeople.error!!
            }
        } catch (e: Throwable) {
            errorFetchHiPeople.onNext(e)
        } finally {
            // Runs on success, error and cancellation, so progress raised in the try is always
            // lowered again.
            if (isPullToRefresh) {
                progressFetchHiPeople.onNext(false)
            }
        }
    }

    private suspend fun removeHiPeople(hi: People.Hi?, reason: String?) {
        try {
            val result = withContext(Dispatchers.IO) {
                removeHiPeopleResultCoroutine(hi, reason)
            }
            // Only an error is reported; success emits nothing, so any list change has to arrive
            // through the local observation.
            if (result.hasError()) {
                throw result.error!!
            }
        } catch (e: Throwable) {
            errorActToHiPeople.onNext(e)
        }
    }

    private suspend fun acceptHiPeople(hi: People.Hi?, message: String?) {
        try {
            // The AcceptHiPeopleResultSuspend instance is cast to a suspend block so withContext
            // can run it on Dispatchers.IO; the cast is unchecked and fails at run time only if
            // the object is not that function type.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                AcceptHiPeopleResultSuspend(this@HiPeopleViewModel, hi, message, null) as suspend CoroutineScope.() -> Result<Any>
            )
            if (result.hasValue()) {
                // Emits the hi id, else the message, else an empty string; for example hi = null
                // and message = "ok" emits "ok".
                successAcceptHiPeople.onNext(hi?.id ?: message.orEmpty())
            } else {
                // If error is also null, the !! throws NullPointerException, which the catch below
                // emits in its place.
                throw result.error!!
            }
        } catch (e: Throwable) {
            errorActToHiPeople.onNext(e)
        }
    }

    private suspend fun reportHiPeopleChat(userId: String, message: String?) {
        // Progress is raised before the try and lowered on each of the three exit paths.
        progressReportHiPeople.onNext(true)
        try {
            val result = withContext(Dispatchers.IO) {
                // A null message is sent as an empty string.
                userRepository.reportHiPeopleResultCoroutine(userId, message.orEmpty())
            }
            if (result.hasError()) {
                progressReportHiPeople.onNext(false)
                errorReportHiPeople.onNext(result.error!!)
                // Re-emit the current list, or an empty one when there is none yet
                hiPeopleList.onNext(
                    when (hiPeopleList.hasValue()) {
                        // The re-emitted list equals the previous one, so it reaches direct
                        // subscribers of hiPeopleList but is dropped by the distinctUntilChanged
                        // in outputs.
                        true -> hiPeopleList.value!!
                        false -> emptyList()
                    }
                )
            } else {
                progressReportHiPeople.onNext(false)
                doneReportHiPeople.onNext(userId)
            }
        } catch (e: Throwable) {
            progressReportHiPeople.onNext(false)
            errorReportHiPeople.onNext(e)
        }
    }
    //endregion

    //region outputs

    interface Outputs {
        fun errorFetchHiPeople(): Flowable<Throwable>
        fun progressFetchHiPeople(): Flowable<Boolean>
        fun hiPeopleList(): Flowable<List<People.Hi>>
        fun noOneSaysHiAtTheMoment(): Flowable<Any>
        fun navigateToUserChat(): Flowable<People.Hi>
        fun navigateToUserProfile(): Flowable<People.Hi>
        fun doneReportHiPeople(): Flowable<String>
        fun progressReportHiPeople(): Flowable<Boolean>
        fun errorReportHiPeople(): Flowable<Throwable>
        fun successAcceptHiPeople(): Flowable<String>
        fun errorActToHiPeople(): Flowable<Throwable>
    }

    //endregion

    private val progressFetchHiPeople = PublishSubject.create<Boolean>()

    @JvmField
    val hiPeopleList = BehaviorSubject.create<List<People.Hi>>()

    /**
     * Emitted for a cached empty list, an empty fetch result and an empty local observation; it
     * carries only the event, no data.
     */
    @JvmField
    val noOneSaysHiAtTheMoment = PublishSubject.create<Any>()

    private val errorFetchHiPeople = PublishSubject.create<Throwable>()

    private val navigateToUserProfile = PublishSubject.create<People.Hi>()
    /**
     * Marks the person HI_READ in the repository; onErrorComplete turns a failed report into
     * completion, so the catch sees only exceptions raised outside that stream, which are printed
     * and not surfaced.
     */
    private suspend fun openHiPeopleProfileCoroutine(hi: People.Hi) {
        try {
            withContext(Dispatchers.IO) {
                peopleRepository.reportPerson(
                    hi.id,
                    PeopleInteractiveState.HI_READ.code
                )
                    .onErrorComplete()
                    .await()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val navigateToUserChat = PublishSubject.create<People.Hi>()

    private val errorActToHiPeople = PublishSubject.create<Throwable>()

    private val successAcceptHiPeople = PublishSubject.create<String>()

    private val progressReportHiPeople = PublishSubject.create<Boolean>()

    private val doneReportHiPeople = PublishSubject.create<String>()

    private val errorReportHiPeople = PublishSubject.create<Throwable>()

    /**
     * Failures are only printed; no output stream reports success or error of a block.
     */
    private suspend fun blockHiPeopleCoroutine(userId: String) {
        try {
            withContext(Dispatchers.IO) {
                userRepository.blockUser(userId, viewModelScope).await()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared after all subjects so each one it writes is initialized before the chain is built;
     * the subscription is tied to compositeDisposable from DisposableViewModel.
     */
    init {
        peopleRepository.localFetchHi(coroutineScope = viewModelScope)
            .map { peopleList ->
                // Keep only people whose hi is still unread or read
                peopleList.filter { people ->
                    val state = people.interactionState ?: PeopleInteractiveState.HI_UNREAD.code
                    // A null interactionState counts as HI_UNREAD and is kept; any other state
                    // code is filtered out.
                    state in listOf(PeopleInteractiveState.HI_UNREAD.code, PeopleInteractiveState.HI_READ.code)
                }
            }
            .toObservable()
            .subscribeOn(rxSchedulerProvider.io())
            .observeOn(rxSchedulerProvider.ui())
            .distinctUntilChanged()
            .doOnNext { people ->
                hiPeopleList.onNext(people)
                // Signalled on each distinct empty emission, for example when the last unread or
                // read hi leaves the filtered list.
                if (people.isEmpty()) {
                    noOneSaysHiAtTheMoment.onNext(Any())
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Private alias giving observeHis the name used by init.
     */
    private fun PeopleApi.localFetchHi(coroutineScope: CoroutineScope) = observeHis(coroutineScope)
}
