/*
 * Exposes a group list, navigation events, loading and error signals and a travel-upgrade flag to
 * a screen through reactive streams. Calls arrive through inputs, which launch coroutines in
 * viewModelScope. Each fetch runs a result block on the IO dispatcher and pushes its outcome into
 * private subjects, which outputs turns into LATEST-backpressure Flowables. The init block seeds
 * the travel flag from the stored profile and starts another fetch whenever that flag later
 * changes.
 */
package app.chat.group

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.GroupsApi
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.Groups
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupsViewModel(
    val meRepository: MeApi,
    val groupsRepository: GroupsApi,
    val preference: PreferenceStore
) : DisposableViewModel() {
    val inputs: GroupsCallbacks = object : GroupsCallbacks {
        override fun stopTravelling() {
            viewModelScope.launch { doStopTravelling() }
        }

        override fun fetchGroups(refresh: Boolean) {

            // When refresh is true and groupList already holds a list, no fetch is launched; with
            // refresh false a fetch always starts.
            if (refresh && groupList.hasValue()) return

            viewModelScope.launch { doFetchGroups() }
        }

        override fun onGroupNavigated(group: Groups) {
            navigateToGroupChat.onNext(group)
        }
    }

    interface GroupsCallbacks {
        fun stopTravelling()
        fun fetchGroups(refresh: Boolean)
        fun onGroupNavigated(group: Groups)
    }

    val outputs: GroupsStreams = object : GroupsStreams {
        override fun getNavigateToGroupChat(): Flowable<Groups> =
            navigateToGroupChat.toFlowable(BackpressureStrategy.LATEST)

        override fun getHasTravelUpgrade(): Flowable<Boolean> =
            hasTravelUpgrade.toFlowable(BackpressureStrategy.LATEST)

        override fun getErrorFetchGroups(): Flowable<Throwable> =
            errorFetchGroups.toFlowable(BackpressureStrategy.LATEST)

        // The BehaviorSubject replays the last list to each new subscriber, and
        // distinctUntilChanged suppresses a list equal to the one just emitted.
        override fun getGroupList(): Flowable<List<Groups>> =
            groupList.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)

        override fun getProgressFetchGroups(): Flowable<Boolean> =
            progressFetchGroups.hide().toFlowable(BackpressureStrategy.LATEST)

    }

    interface GroupsStreams {
        fun getNavigateToGroupChat(): Flowable<Groups>
        fun getHasTravelUpgrade(): Flowable<Boolean>
        fun getErrorFetchGroups(): Flowable<Throwable>
        fun getGroupList(): Flowable<List<Groups>>
        fun getProgressFetchGroups(): Flowable<Boolean>
    }

    private val progressFetchGroups: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Holds the last fetched list, so hasValue() in fetchGroups can tell whether a list was ever
     * loaded.
     */
    private val groupList: BehaviorSubject<List<Groups>> = BehaviorSubject.create()
    private val errorFetchGroups: PublishSubject<Throwable> = PublishSubject.create()
    private val navigateToGroupChat: PublishSubject<Groups> = PublishSubject.create()
    private val hasTravelUpgrade: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val errorStopTravelling: PublishSubject<Throwable> = PublishSubject.create()
    private val progressStopTravelling: PublishSubject<Boolean> = PublishSubject.create()
    private val stopTravellingSuccess: PublishSubject<Any> = PublishSubject.create()

    private suspend fun doFetchGroups() {
        try {
            progressFetchGroups.onNext(true)

            val result = withContext(Dispatchers.IO) {
                FetchGroupsResultBlock(this@GroupsViewModel).invoke()
            }

            // A result with a value publishes it, with a null value becoming an empty list; an
            // error is rethrown so the catch reports it; with neither, only the progress signals
            // go out.
            if (result.hasValue()) {
                groupList.onNext(result.value ?: emptyList())
            } else if (result.hasError()) {
                throw result.error!!
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            errorFetchGroups.onNext(e)
        } finally {
            // Runs on success and failure alike, so every true on the progress stream is followed
            // by false.
            progressFetchGroups.onNext(false)
        }
    }

    private suspend fun doStopTravelling() {
        try {
            progressStopTravelling.onNext(true)

            val result = withContext(Dispatchers.IO) {
                StopTravellingResultBlock(this@GroupsViewModel).invoke()
            }

            if (result.hasValue()) {
                stopTravellingSuccess.onNext(Any())
            } else if (result.hasError()) {
                throw result.error ?: kotlin.Exception("stop travelling failed")
            }
        } catch (e: Exception) {
            errorStopTravelling.onNext(e)
        } finally {
            progressStopTravelling.onNext(false)
        }
    }

    init {
        // skip(1) drops the first flag emitted, because the current value is pushed directly from
        // preference.me below; each later change of the flag launches a fetch and updates
        // hasTravelUpgrade.
        val latestTravelEnableSubscription = preference.observeMe()
            .map { it.travel == true }
            .distinctUntilChanged()
            .skip(1)
            .doOnNext {
                // Attempt fetch groups
                viewModelScope.launch { doFetchGroups() }
            }
            .subscribe(hasTravelUpgrade::onNext)
        disposables.add(latestTravelEnableSubscription)

        val me = preference.me
        // Seeds the flag so subscribers to getHasTravelUpgrade get a value at once; a null profile
        // or a null travel field gives false.
        hasTravelUpgrade.onNext(me?.travel == true)
    }
}
