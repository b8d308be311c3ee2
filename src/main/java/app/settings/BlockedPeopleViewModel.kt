/*
 * Exposes a blocked-people list and an unblock action as Rx streams, bridging coroutine calls on
 * the people and user repositories. Calls on inputs launch coroutines in viewModelScope that run
 * the repository work on the IO dispatcher, await its Result and push the outcome into private
 * subjects. outputs turns each subject into a Flowable for subscribers. Each operation emits true
 * on its progress stream before the call and false afterwards in every outcome, and sends failures
 * to that operation's error stream.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.PeopleApi
import app.di.api.UserApi
import app.rx.mapping.Result
import com.tordatix.helium.datamodel.People
import app.rx.mapping.toResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

class BlockedPeopleViewModel(
        private val peopleRepository: PeopleApi,
        private val userRepository: UserApi
) : DisposableViewModel(){

    /**
     * PublishSubjects deliver only to current subscribers, so an event emitted before anyone
     * subscribes is lost.
     */
    private val progressFetchRemovedPeople = PublishSubject.create<Boolean>()
    /**
     * Unlike the other subjects, this BehaviorSubject replays the most recent list to any
     * subscriber that attaches later.
     */
    private val peopleRemovedList = BehaviorSubject.create<List<People.Conversation>>()
    private val errorFetchRemovedPeople = PublishSubject.create<Throwable>()
    private val progressUnblockPeople = PublishSubject.create<Boolean>()
    private val errorUnblockPeople = PublishSubject.create<Throwable>()
    private val proceedUnblockDone = PublishSubject.create<People.Conversation>()

    val inputs: Inputs = object : Inputs {

        override fun performFetchBlockedPeople(blocked: Boolean) {
            viewModelScope.launch {
                fetchRemovedPeople(blocked)
            }
        }

        override fun unblockPeople(people: People.Conversation) {
            viewModelScope.launch {
                performUnblockPeople(conversation = people)
            }
        }
    }

    val outputs: Outputs = object : Outputs {

        // LATEST keeps only the newest undelivered item when a subscriber falls behind.
        override fun progressFetchRemovedPeopleStream(): Flowable<Boolean> = progressFetchRemovedPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun peopleRemovedListStream(): Flowable<List<People.Conversation>> = peopleRemovedList.toFlowable(BackpressureStrategy.LATEST)

        override fun errorFetchRemovedPeopleStream(): Flowable<Throwable> = errorFetchRemovedPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun progressUnblockPeopleStream(): Flowable<Boolean> = progressUnblockPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun errorUnblockPeopleStream(): Flowable<Throwable> = errorUnblockPeople.toFlowable(BackpressureStrategy.LATEST)

        override fun proceedUnblockDoneStream(): Flowable<People.Conversation> = proceedUnblockDone.toFlowable(BackpressureStrategy.LATEST)
    }

    private suspend fun fetchRemovedPeople(blocked: Boolean) {
        try {
            progressFetchRemovedPeople.onNext(true)

            // Only the repository call and its await run on the IO dispatcher; the onNext calls
            // below run in the launching coroutine's context.
            val result: Result<*> = withContext(Dispatchers.IO) {
                peopleRepository.getConversations(viewModelScope, blocked).toResult().await()
            }

            when {
                // A Result with neither a value nor an error emits nothing here, so only the
                // progress pair is sent.
                result.hasValue() -> {
                    // Generic types are erased at runtime, so a wrong element type surfaces only
                    // when the list's items are used.
                    @Suppress("UNCHECKED_CAST")
                    peopleRemovedList.onNext(result.value!! as List<People.Conversation>)
                }
                result.hasError() -> {
                    // Rethrowing sends repository errors through the same catch as exceptions
                    // thrown by the call itself.
                    throw result.error!!
                }
            }

        } catch (e:Throwable) {
            e.printStackTrace()
            errorFetchRemovedPeople.onNext(e)
        } finally {
            // Runs after success, failure and rethrow alike, so every true on the progress stream
            // is followed by false.
            progressFetchRemovedPeople.onNext(false)
        }
    }

    private suspend fun performUnblockPeople(conversation: People.Conversation) {
        try {
            progressUnblockPeople.onNext(true)

            val response: Result<*> = withContext(Dispatchers.IO) {
                userRepository
                        .unblockUser(conversation.id, viewModelScope)
                        .toResult()
                        .await()
            }

            when  {
                response.hasValue() -> {
                    // Emits the conversation that was passed in, not anything taken from the
                    // response.
                    proceedUnblockDone.onNext(conversation)
                }
                response.hasError() -> {
                    throw response.error!!
                }
            }

        } catch (e:Throwable) {
            errorUnblockPeople.onNext(e)
        } finally {
            progressUnblockPeople.onNext(false)
        }
    }

    interface Inputs {

        fun performFetchBlockedPeople(blocked: Boolean)

        fun unblockPeople(people: People.Conversation)
    }

    interface Outputs {

        fun progressUnblockPeopleStream(): Flowable<Boolean>

        fun peopleRemovedListStream(): Flowable<List<People.Conversation>>

        fun proceedUnblockDoneStream(): Flowable<People.Conversation>

        fun errorUnblockPeopleStream(): Flowable<Throwable>

        fun progressFetchRemovedPeopleStream(): Flowable<Boolean>

        fun errorFetchRemovedPeopleStream(): Flowable<Throwable>
    }
}
