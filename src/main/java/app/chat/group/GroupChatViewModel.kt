/*
 * Backs a group chat screen: callers drive it through inputs, which launch work in viewModelScope
 * or call the Giphy client, and each result lands on one of the RxJava subjects declared below,
 * which outputs re-exposes as Flowables. Chat messages, joins and leaves go through socketManager,
 * while group fetch, vote and message report run FetchGroupLambda, GroupVoteLambda and
 * ReportMessageLambda on Dispatchers.Default. Failures become values on error subjects instead of
 * being thrown to the caller. All subjects except loading and group are PublishSubjects, so an
 * observer must subscribe before the event it wants.
 */
package app.chat.group

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.viewmodel.DisposableViewModel
import app.di.api.GroupsApi
import app.di.api.UserApi
import app.emoji.reaction.EmojiUtils
import app.rx.mapping.toResult
import app.socket.JoinGroupEmitter
import app.socket.LeaveGroupEmitter
import app.socket.SocketManager
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.api.CompletionHandler
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.core.network.response.ListMediaResponse
import com.tordatix.helium.datamodel.ChatMessageGroup
import com.tordatix.helium.datamodel.GroupMessageBody
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GroupChatViewModel(
    val repository: GroupsApi,
    private val socketManager: SocketManager,
    val userRepository: UserApi
) :
    DisposableViewModel() {
    /**
     * Commands from the screen; each returns at once, and its outcome arrives later on one of the
     * subjects.
     */
    interface Actions {
        fun fetchGroup(groupLocal: Groups)
        fun searchGiphy(keyword: String)

        fun vote(
            groupId: String,
            vote: String
        )

        fun sendChatGiphy(
            groupId: String,
            media: Media
        )

        fun joinGroup(groupId: String)
        fun reportMessage(
            messageId: String,
            messageContent: String,
            reportReason: String
        )

        fun sendChatText(
            groupId: String,
            message: String,
            quoteMsgId: String?,
            errorMsg: String?
        )

        fun leaveGroup(groupId: String)
    }

    /**
     * Each getter wraps a subject as a Flowable with LATEST backpressure, so a slow subscriber
     * sees only the newest pending value.
     */
    interface Outputs {
        fun getRecentMessages(): Flowable<List<ChatMessageGroup>>
        fun getDoneReportMessage(): Flowable<Boolean>
        fun getGiphyList(): Flowable<List<Media>>
        fun getErrorVote(): Flowable<Throwable>
        fun getVoteSuccess(): Flowable<VoteResponse>
        fun getErrorReportMessage(): Flowable<String>

        fun getGroup(): Flowable<Groups>
        fun getCloseGroupChat(): Flowable<Boolean>
        fun getErrorFetchGroup(): Flowable<Throwable>
        fun getErrorLeaveGroup(): Flowable<String>
    }

    val inputs = object : Actions {
            override fun fetchGroup(groupLocal: Groups) {
                viewModelScope.launch {
                    this@GroupChatViewModel.fetchGroup(groupLocal)
                }
            }

            override fun searchGiphy(keyword: String) {
                // A new client is built on every call; an empty keyword asks for trending GIFs
                // instead of running a search.
                var giphyClient = GPHApiClient("YOUR_GIPHY_API_KEY")
                if (keyword.isNullOrEmpty()) {
                    giphyClient.trending(MediaType.gif, null, null, null, trendingCallback)
                } else {
                    giphyClient.search(
                        keyword,
                        MediaType.gif,
                        null, null, null, null,
                        searchCallback
                    )
                }
            }

            // Only a non-null data list is emitted to giphyList; a null result or null list emits
            // nothing, and the error argument is not read.
            private val searchCallback = object : CompletionHandler<ListMediaResponse> {
                override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
                    result?.let {
                        it.data?.let {
                            giphyList.onNext(it)
                        }
                    }
                }
            }

            // Handled the same way as searchCallback, so trending and search results share the one
            // giphyList stream.
            private val trendingCallback = object : CompletionHandler<ListMediaResponse> {
                override fun onComplete(result: ListMediaResponse?, e: Throwable?) {
                    result?.let {
                        it.data?.let {
                            giphyList.onNext(it)
                        }
                    }
                }
            }

            override fun vote(
                groupId: String,
                vote: String
            ) {
                viewModelScope.launch {
                    sendVote(groupId, vote)
                }
            }

            override fun sendChatGiphy(
                groupId: String,
                media: Media
            ) {
                viewModelScope.launch {
                    val msgType = MessageType.giphy.name
                    // Uses the fixedHeight rendition: if it is absent the image is null and both
                    // sizes are 0, and a null title becomes an empty string. No quote id is sent.
                    val r = socketManager.sendGroupMessage2(
                        groupId,
                        msgType,
                        GroupMessageBody(
                            title = media.title ?: "",
                            image = media.images.fixedHeight?.gifUrl,
                            width = media.images.fixedHeight?.width ?: 0,
                            height = media.images.fixedHeight?.height ?: 0
                        ),
                        null
                    ).await()
                    r.let {
                        if (!it.isSuccess) {
                            Log.e(SocketManager::class.java.simpleName, "joinGroup() - response failed")
                            it.exceptionOrNull()?.printStackTrace()
                            errorJoinGroup.onNext(it.exceptionOrNull() ?: Throwable())
                        }
                        // A null response counts as ok here, so only a response with ok false and
                        // reason exactly group-unavailable closes the chat; send failures go to
                        // errorJoinGroup instead.
                        it.orNull().let {
                            // A rejected message because the group is gone closes the chat
                            if (!(it?.ok
                                    ?: true) && it?.reason.equals("group-unavailable")
                            ) {
                                closeGroupChat.onNext(true)
                            }
                        }
                    }
                }
            }

            override fun joinGroup(groupId: String) {
                viewModelScope.launch {
                    Log.d(SocketManager::class.java.simpleName, "joinGroup() - joining")
                    // Single.create wraps the emitter so the socket join can be awaited as one
                    // result.
                    val emitter = JoinGroupEmitter(socketManager, groupId)
                    Single.create(emitter)
                        .toResult()
                        .await()
                        .let {
                            if (it.isSuccess) {
                                // On success the messages are sorted by messageDate, oldest first;
                                // sortedWith is stable, so equal dates keep their received order.
                                // A missing list emits an empty list, so observers still get a
                                // value.
                                it.orNull()?.messages?.sortedWith(Comparator { o1, o2 ->
                                    compareValues(o1.messageDate, o2.messageDate)
                                })
                                    ?.let { recentMessages.onNext(it) } ?: recentMessages.onNext(
                                    emptyList()
                                )
                            } else {
                                Log.e(SocketManager::class.java.simpleName, "joinGroup() - response failed")
                                it.exceptionOrNull()?.printStackTrace()
                                // A failure that carries no exception still emits a bare
                                // Throwable, so observers hear of every failure.
                                errorJoinGroup.onNext(it.exceptionOrNull() ?: Throwable())
                            }
                        }

                }
            }

            override fun leaveGroup(groupId: String) {
                viewModelScope.launch {
                    Log.d(SocketManager::class.java.simpleName, "leaveGroup() - leaving")
                    val emitter = LeaveGroupEmitter(socketManager, groupId)
                    Single.create(emitter)
                        .toResult()
                        .await()
                        .let {
                            // Success maps to an empty string and failure to its localized
                            // message, and the blank check drops both empty cases; for example, a
                            // failure whose localizedMessage is null emits nothing.
                            if (it.isSuccess) "" else it.exceptionOrNull()?.localizedMessage
                                ?: ""
                        }
                        .let { if (it.isNotBlank()) errorLeaveGroup.onNext(it) }
                }
            }

            override fun reportMessage(
                messageId: String,
                messageContent: String,
                userId: String
            ) {
                viewModelScope.launch {
                    // Arguments are forwarded by position, so the third one, named userId here, is
                    // received as reportReason.
                    this@GroupChatViewModel.reportMessage(
                        messageId,
                        messageContent,
                        userId
                    )
                }
            }

            override fun sendChatText(
                groupId: String,
                message: String,
                quoteMsgId: String?,
                errorMsg: String?
            ) {
                // Blank text is dropped before any work; the text is sent untrimmed, and the
                // trimmed copy is used only for the emoji test.
                if (message.isNullOrBlank()) return
                var msgType = MessageType.message.name
                // Emoji takes precedence over reply: a message of only emoji with a quoteMsgId is
                // still typed emoji, though quoteMsgId is still sent. A text message with quote id
                // q1 is typed reply, and with a null id it is typed message.
                if (EmojiUtils.isEmojiString(message.trim()))
                    msgType = MessageType.emoji.name
                else {
                    if (!TextUtils.isEmpty(quoteMsgId))
                        msgType = MessageType.reply.name
                }
                viewModelScope.launch {

                    val r = socketManager.sendGroupMessage2(
                        groupId,
                        msgType,
                        GroupMessageBody(message = message, quote_message = errorMsg),
                        quoteMsgId
                    ).await()
                    // Same failure and group-unavailable handling as in sendChatGiphy.
                    r.let {
                        if (!it.isSuccess) {
                            Log.e(SocketManager::class.java.simpleName, "joinGroup() - response failed")
                            it.exceptionOrNull()?.printStackTrace()
                            errorJoinGroup.onNext(it.exceptionOrNull() ?: Throwable())
                        }
                        it.orNull().let {
                            if (!(it?.ok
                                    ?: true) && it?.reason.equals("group-unavailable")
                            ) {
                                closeGroupChat.onNext(true)
                            }
                        }
                    }
                }
            }
        }
    val outputs = object : Outputs {
        // distinctUntilChanged drops a list equal to the one before it, so a join that returns
        // unchanged history does not emit again.
        override fun getRecentMessages(): Flowable<List<ChatMessageGroup>> =
            recentMessages.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)

        override fun getDoneReportMessage(): Flowable<Boolean> =
            doneReportMessage.toFlowable(BackpressureStrategy.LATEST)

        override fun getGiphyList(): Flowable<List<Media>> =
            giphyList.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)

        override fun getErrorVote(): Flowable<Throwable> =
            errorVote.toFlowable(BackpressureStrategy.LATEST)

        override fun getVoteSuccess(): Flowable<VoteResponse> =
            voteSuccess.toFlowable(BackpressureStrategy.LATEST)

        override fun getErrorReportMessage(): Flowable<String> =
            errorReportMessage.toFlowable(BackpressureStrategy.LATEST)

        // group is a BehaviorSubject, so a new subscriber receives the current group first.
        override fun getGroup(): Flowable<Groups> =
            group.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)

        override fun getCloseGroupChat(): Flowable<Boolean> =
            closeGroupChat.toFlowable(BackpressureStrategy.LATEST)

        override fun getErrorFetchGroup(): Flowable<Throwable> =
            errorFetchGroup.toFlowable(BackpressureStrategy.LATEST)

        override fun getErrorLeaveGroup(): Flowable<String> =
            errorLeaveGroup.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * loading has no Outputs getter and is read directly; fetchGroup sets it true only around its
     * remote call.
     */
    val loading = BehaviorSubject.create<Boolean>()
    /**
     * Holds the latest group: first the local copy, then any fetched replacement.
     */
    val group: BehaviorSubject<Groups> = BehaviorSubject.create()
    val errorFetchGroup: PublishSubject<Throwable> = PublishSubject.create()
    val giphyList: PublishSubject<List<Media>> = PublishSubject.create()
    val recentMessages: PublishSubject<List<ChatMessageGroup>> = PublishSubject.create()
    /**
     * Also receives failed sends from both chat send paths, not only join failures.
     */
    val errorJoinGroup: PublishSubject<Throwable> = PublishSubject.create()
    val errorLeaveGroup: PublishSubject<String> = PublishSubject.create()
    val errorReportMessage: PublishSubject<String> = PublishSubject.create()
    val doneReportMessage: PublishSubject<Boolean> = PublishSubject.create()
    val closeGroupChat: PublishSubject<Boolean> = PublishSubject.create()
    val voteSuccess: PublishSubject<VoteResponse> = PublishSubject.create()
    val errorVote: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Emits the local group before the remote call so observers have data at once, then replaces
     * it with the fetched group if one comes back. A failure result is rethrown into the catch, so
     * returned and thrown errors both reach errorFetchGroup, and the finally block resets loading
     * on every path.
     */
    private suspend fun fetchGroup(groupLocal: Groups) {
        group.onNext(groupLocal)
        try {
            loading.onNext(true)
            // The lambda runs on Dispatchers.Default, and withContext resumes in viewModelScope's
            // context before the emissions below.
            withContext(Dispatchers.Default) { FetchGroupLambda(this@GroupChatViewModel, groupLocal).invoke(this) }.let {
                if (it.isSuccess) {
                    it.orNull()?.let { group.onNext(it) }
                } else {
                    if (it.isFailure) throw it.exceptionOrNull()!!
                }
            }
        } catch (error: Throwable) {
            errorFetchGroup.onNext(error)
        } finally {
            loading.onNext(false)
        }
    }

    /**
     * Only a successful response with ok true reaches voteSuccess; a response with ok false emits
     * nothing on either subject. Only Exception subtypes are caught, so other Throwables escape
     * the coroutine.
     */
    private suspend fun sendVote(
        groupId: String,
        vote: String
    ) {
        try {
            withContext(Dispatchers.Default) {
                GroupVoteLambda(this@GroupChatViewModel, groupId, vote).invoke(this)
            }.let {
                if (it.isSuccess) {
                    it.orNull()?.let {
                        if (it.ok)
                            voteSuccess.onNext(it)
                    }
                } else {
                    if (it.isFailure) throw it.exceptionOrNull()!!
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
            errorVote.onNext(error)
        }
    }

    /**
     * Any result that is not a failure counts as done, even one with no value. Failures, returned
     * or thrown, emit the message (localizedMessage, else toString) before doneReportMessage
     * false, so the text is already out when the false flag arrives.
     */
    private suspend fun reportMessage(
        messageId: String,
        messageContent: String,
        reportReason: String
    ) {
        try {
            withContext(Dispatchers.Default) {
                // The third value is the sender's id, the user the report is filed against.
                ReportMessageLambda(this@GroupChatViewModel, reportReason, messageId, messageContent).invoke(this)
            }.let {
                if (!it.isFailure) {
                    doneReportMessage.onNext(true)
                } else {
                    it.exceptionOrNull()!!.let {
                        errorReportMessage.onNext(it.localizedMessage ?: it.toString())
                        doneReportMessage.onNext(false)
                    }

                }
            }
        } catch (error: Throwable) {
            errorReportMessage.onNext(error.localizedMessage ?: error.toString())
            doneReportMessage.onNext(false)
        }
    }
}
