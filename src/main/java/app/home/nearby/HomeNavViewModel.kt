/*
 * Feeds the conversation screen through Rx subjects, with inputs for the calls it makes and
 * outputs for the streams it reads. When the object is built, init subscribes to the stored Me,
 * the observed conversation list and the observed hi list, and pushes each into a subject. Every
 * output hands a subject on as a Flowable with LATEST backpressure. A refresh launches
 * performFetchConversations in viewModelScope, which sets progress to true and then false around
 * the remote call and sends any failure to the error subject. Selecting a conversation emits an
 * updated copy for navigation while a separate repository call runs in the background.
 */
package app.home.nearby

import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.PeopleApi
import app.prefs.store.PreferenceStore
import app.rx.mapping.toResult
import app.rx.scheduler.SchedulerProvider
import com.tordatix.helium.datamodel.Me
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
import java.util.concurrent.TimeUnit

class HomeNavViewModel(
    private val peopleRepository: PeopleApi,
    private val preferences: PreferenceStore,
    private val rxSchedulerProvider: SchedulerProvider,
) : DisposableViewModel() {
    val inputs: ConversationInputs = object : ConversationInputs {
        override fun refreshConversations(refresh: Boolean) {
            // A fetch starts when refresh is false, or when progress has never emitted. For
            // example, the first screenActive(true) fetches, but later true calls skip the fetch
            // because progress then holds false.
            if (!refresh || !progressFetchConversations.hasValue()) {
                viewModelScope.launch { performFetchConversations() }
            }
        }

        override fun selectConversation(withPeople: People.Conversation) {
            // Opening an unread conversation marks it as read; a missing state counts as unread
            val currState = if ((withPeople.interactionState ?: PeopleInteractiveState.CONVERSATION_UNREAD.code) == PeopleInteractiveState.CONVERSATION_UNREAD.code) {
                PeopleInteractiveState.CONVERSATION_READ_REPLY.code
            } else {
                // Any other code is kept unchanged.
                withPeople.interactionState ?: PeopleInteractiveState.CONVERSATION_UNREAD.code
            }
            val updatedConv = withPeople.copy(interactionState = currState)
            // The call runs apart from navigation, and its failures are swallowed or only printed.
            // The chat screen therefore opens at once, without waiting for the call to finish.
            viewModelScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        peopleRepository.blockPerson(withPeople.id, currState)
                            .onErrorComplete()
                            .await()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            navigateToChat.onNext(updatedConv)
        }
    }
    val outputs: ConversationOutputs = object : ConversationOutputs {
        // hide() stops subscribers from casting the stream back to a subject and pushing values
        // into it.
        override fun progressFlow() = progressFetchConversations
            .hide()
            .toFlowable(BackpressureStrategy.LATEST)

        // Even with the distinctUntilChanged in init, this drops a list equal to the last one for
        // each subscriber.
        override fun conversationsFlow() = peopleConversations
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)

        override fun realtimeMeFlow() = realtimeMeUpdates
            .toFlowable(BackpressureStrategy.LATEST)

        override fun errorFlow() = errorFetchConversations
            .toFlowable(BackpressureStrategy.LATEST)

        override fun navigateToChatFlow() = navigateToChat
            .toFlowable(BackpressureStrategy.LATEST)

        override fun pendingHiFlow() = pendingHi
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /* *********************************************************************************************
     * PRIVATE
     * ****************************************************************************************** */

    private val realtimeMeUpdates = BehaviorSubject.create<Me>()
    /**
     * A BehaviorSubject replays its latest value to new subscribers, and refreshConversations
     * reads hasValue() to gate a fetch.
     */
    private val progressFetchConversations = BehaviorSubject.create<Boolean>()
    private val peopleConversations = BehaviorSubject.create<List<People.Conversation>>()
    /**
     * A PublishSubject does not replay, so an error or navigation event emitted with no subscriber
     * is lost.
     */
    private val errorFetchConversations = PublishSubject.create<Throwable>()
    private val navigateToChat = PublishSubject.create<People.Conversation>()
    private val pendingHi = BehaviorSubject.create<Int>()

    suspend fun performFetchConversations() {
        progressFetchConversations.onNext(true)
        try {
            val safeResult = withContext(Dispatchers.IO) {
                peopleRepository.getConversationList(viewModelScope).toResult().await()
            }
            when {
                // Only success or failure matters here, and conversationsFlow gets its data only
                // from the subscription in init.
                safeResult.hasValue() -> Unit
                safeResult.hasError() -> throw safeResult.error!!
            }
        } catch (throwable: Throwable) {
            errorFetchConversations.onNext(throwable)
        } finally {
            // This runs on success and on failure, so the progress indicator never stays set after
            // a fetch.
            progressFetchConversations.onNext(false)
        }
    }

    interface ConversationInputs {
        fun selectConversation(withPeople: People.Conversation)

        fun refreshConversations(refresh: Boolean)

        // The same inputs under the names HomeNavFragment uses.
        fun conversationClicked(withPeople: People.Conversation) = selectConversation(withPeople)
        fun screenActive(active: Boolean) = refreshConversations(active)
    }

    interface ConversationOutputs {
        fun navigateToChatFlow(): Flowable<People.Conversation>

        fun progressFlow(): Flowable<Boolean>

        fun conversationsFlow(): Flowable<List<People.Conversation>>

        fun realtimeMeFlow(): Flowable<Me>

        fun errorFlow(): Flowable<Throwable>

        fun pendingHiFlow(): Flowable<Int>

        // The same streams under the names HomeNavFragment uses.
        fun realtimeMeUpdates() = realtimeMeFlow()
        fun progressFetchConversations() = progressFlow()
        fun peopleConversations() = conversationsFlow()
        fun errorFetchConversations() = errorFlow()
        fun navigateToChat() = navigateToChatFlow()
        fun pendingHi() = pendingHiFlow()
    }

    /**
     * Property initializers and init run in source order, so the subjects above already exist when
     * these subscriptions start.
     */
    init {
        preferences.meChanges()
            .distinctUntilChanged()
            .subscribe(realtimeMeUpdates::onNext)
            .addTo(disposables)

        peopleRepository.localFetchConversation(coroutineScope = viewModelScope)
            .subscribeOn(rxSchedulerProvider.io())
            .observeOn(rxSchedulerProvider.ui())
            .distinctUntilChanged()
            .subscribe(peopleConversations::onNext)
            .addTo(disposables)

        // If three hi lists arrive within 250 ms, debounce passes only the last one.
        // distinctUntilChanged then compares whole lists before they are reduced to a count.
        peopleRepository.localFetchHi(coroutineScope = viewModelScope)
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(rxSchedulerProvider.io())
            .observeOn(rxSchedulerProvider.ui())
            .distinctUntilChanged()
            .map { it.count() }
            .subscribe(pendingHi::onNext)
            .addTo(disposables)
    }

    private fun PreferenceStore.meChanges() = observeMe()
    private fun PeopleApi.localFetchConversation(coroutineScope: CoroutineScope) = observeConversations(coroutineScope)
    private fun PeopleApi.localFetchHi(coroutineScope: CoroutineScope) = observeHis(coroutineScope)
}
