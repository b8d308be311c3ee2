/*
 * Runs a one-to-one chat with the user identified by userId: it keeps that user's record and the
 * message list in RxJava subjects, turns UI actions into outgoing messages or repository calls,
 * and exposes the results as Flowables. Input arrives through inputListener, whose methods either
 * build a ChatMessage and hand it to sendMessage or launch a private suspend helper in
 * viewModelScope. The helpers run the repository calls on Dispatchers.IO and push the outcomes
 * into the matching subjects. The streams object reads those subjects. socketManager.currentUser
 * and userIsInChatScreen are set whenever the user record is loaded or refreshed, and cleared
 * again in leaveUserChat.
 */
package app.chat.group

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ChatDrafts
import app.api.events.EventBus as RxBus
import app.prefs.store.PreferenceStore
import app.di.api.ChatService
import app.di.api.PeopleApi
import app.di.api.RemoteApi
import app.di.api.UserApi
import app.event.model.ChatBlockEvent
import app.event.model.PhotoLikeMessageEvent
import app.event.model.TagPostEvent
import app.socket.SocketManager
import app.analytics.EventTracker
import app.groups.places.ImageUtils
import app.emoji.reaction.EmojiUtils
import app.rx.scheduler.SchedulerProvider
import com.appsflyer.AppsFlyerLib
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.core.network.api.GPHApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageBody
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.Place
import com.tordatix.helium.datamodel.TurnCredentials
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.network.retrofit.dto.CallRequestType
import app.rx.mapping.toResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * ViewModel for a one-to-one chat. Exposes its state through [ChatStreams] and takes input through [ChatInputListener].
 */
class UserChatViewModel(
    private val context: Application,
    internal val userId: String,
    internal val chatRepository: ChatService,
    private val peopleRepository: PeopleApi,
    internal val socketManager: SocketManager,
    private val userRepository: UserApi,
    private val authRepository: RemoteApi,
    internal val preferences: PreferenceStore,
    rxScheduler: SchedulerProvider
) : BaseViewModel(context) {

    /**
     * BehaviorSubject, so a late subscriber to getUserFlow still gets the latest user. blockUser
     * and sendMessage read its current value, so it must be filled by the init subscription before
     * either can use it.
     */
    internal val user = BehaviorSubject.create<User>()
    /**
     * Current message list. Its value feeds the date stamping in sendMessage, the photo-like
     * dedupe, the first-contact check and the reply-or-initiate state in updateUserAfterSend.
     */
    internal val allMessages = BehaviorSubject.create<List<ChatMessage>>()
    private val draftSubject = BehaviorSubject.create<String>()
    /**
     * The subjects from here on are PublishSubjects: an event emitted before the screen subscribes
     * is not replayed and is lost.
     */
    private val giphys = PublishSubject.create<List<Media>>()
    private val progressRemoveMember = PublishSubject.create<Boolean>()
    private val successRemoveMember = PublishSubject.create<Any>()
    private val sendProgress = PublishSubject.create<Boolean>()
    private val callResponse = PublishSubject.create<CallResponse>()
    private val sendError = PublishSubject.create<Throwable>()
    private val blockResponse = PublishSubject.create<CallResponse>()
    private val blockError = PublishSubject.create<Throwable>()
    private val callProgress = PublishSubject.create<Boolean>()
    private val callEndResponse = PublishSubject.create<CallResponse>()
    private val callError = PublishSubject.create<Throwable>()
    private val turnCredentials = PublishSubject.create<TurnCredentials>()

    /**
     * Each entry point either builds a new ChatMessage with a random localId, sender
     * preferences.me?.id (or "" when there is no current user) and recipient userId, or launches
     * one suspend helper. Failures inside those helpers are printed and swallowed.
     */
    val inputListener = object : ChatInputListener {
        override fun startUserChat(lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope) {
            lifecycleScope.launch {
                try {
                    // Awaits the Rx single on the IO dispatcher. Because the coroutine runs in the
                    // caller's lifecycle scope, the fetch is cancelled along with that lifecycle
                    // rather than with the ViewModel.
                    val credentials = withContext(Dispatchers.IO) { authRepository.getTurnCredentials().await() }
                    turnCredentials.onNext(credentials)
                } catch (e: Exception) { e.printStackTrace() }
            }
        }

        override fun onChatOpened() {
            viewModelScope.launch { postFilter(userId) }
        }

        override fun leaveUserChat() {
            Log.d(UserChatViewModel::class.java.simpleName, "doLeaveFromUserChat()")
            // Undoes the socket state that init and updateUserAfterSend set.
            socketManager.currentUser = null
            socketManager.userIsInChatScreen = false
        }

        override fun setTyping(typing: Boolean) {
            viewModelScope.launch { setTypingState(userId, typing) }
        }

        override fun unmatchUser() { viewModelScope.launch { removeMember(userId) } }

        override fun acceptHiState() {
            viewModelScope.launch { doUpdateUserAcceptedHiState(userId) }
        }

        override fun setCallAllowed(allowed: Boolean) {
            viewModelScope.launch { requestCallResponse(userId, allowed) }
        }

        override fun searchGiphys(query: String?) {
            val apiKey = "YOUR_GIPHY_API_KEY"
            if (query.isNullOrEmpty()) {
                // With no query, trending GIFs are shown instead of search results. A null result
                // becomes an empty list, so the UI always gets a list.
                GPHApiClient(apiKey).trending(MediaType.gif, null, null, null) { result, _ ->
                    giphys.onNext(result?.data ?: emptyList())
                }
            } else {
                GPHApiClient(apiKey).search(query, MediaType.gif, null, null, null, null) { result, _ ->
                    giphys.onNext(result?.data ?: emptyList())
                }
            }
        }

        override fun saveDraft(draftText: String) {
            // Works on a copy of the shared draft map and posts the whole new map. An empty draft
            // removes this chat's entry instead of storing "".
            val newDrafts = (ChatDrafts.drafts.value ?: emptyMap()).toMutableMap()
            if (draftText.isNotEmpty()) {
                newDrafts[userId] = draftText
            } else if (newDrafts.containsKey(userId)) {
                newDrafts.remove(userId)
            }
            ChatDrafts.drafts.postValue(newDrafts)
        }

        override fun sendTag(tagEvent: TagPostEvent, sendAsMessage: Boolean) {
            // Launches the report request and sends the chat message side by side. Neither waits
            // for the other, and the message goes to tagEvent.peopleId rather than userId.
            viewModelScope.launch { postTag(tagEvent) }
            val messageBody = MessageBody(tag = tagEvent.tag.key, isRetag = sendAsMessage)
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.tag.name,
                body = messageBody,
                from = preferences.me?.id ?: "",
                to = tagEvent.peopleId
            )
            sendMessage(m)
        }

        override fun sendGiphy(media: Media) {
            // All three image fields come from the fixed-height rendition. When that rendition is
            // missing, each of them is null.
            val body = MessageBody(
                message = media.title ?: "",
                image = media.images.fixedHeight?.gifUrl,
                height = media.images.fixedHeight?.height,
                width = media.images.fixedHeight?.width
            )
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.giphy.name,
                body = body,
                from = preferences.me?.id ?: "",
                to = userId
            )
            sendMessage(m)
        }

        override fun deleteChats() {
            // Only a completed archive clears the visible list. An error reaches subscribeBy's
            // default handler.
            chatRepository.archiveChat(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onComplete = { allMessages.onNext(emptyList()) })
                .addTo(compositeDisposable)
        }

        override fun deleteMessage(chatMessage: ChatMessage) {
            viewModelScope.launch { removeMessage(chatMessage) }
        }

        override fun editMessage(chatMessage: ChatMessage) {
            viewModelScope.launch { editMessageNow(chatMessage) }
        }

        override fun recallMessage(messageId: String, tempImageFileName: String) {
            // A recall is itself a message. It carries the target's id in recallMessageId and has
            // no body.
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.recall.name,
                from = preferences.me?.id ?: "",
                to = userId,
                recallMessageId = messageId
            )
            sendMessage(m, tempImageFileName)
        }

        override fun sendTextMessage(message: String) {
            // Blank or whitespace-only input sends nothing.
            if (message.isBlank()) return
            // The emoji check runs on trimmed text, but the body keeps the untrimmed message.
            val type = if (EmojiUtils.isEmojiString(message.trim())) MessageType.emoji else MessageType.message
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = type.name,
                body = MessageBody(message = message),
                from = preferences.me?.id ?: "",
                to = userId
            )
            sendMessage(m)
        }

        override fun sendEncodedImage(encodedImage: String) {
            val body = MessageBody(image = encodedImage)
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.image.name,
                body = body,
                from = preferences.me?.id ?: "",
                to = userId
            )
            // The encoded image is also written to a private file, and that file name is passed on
            // to sendMessage. If the write returns null, the name is "".
            val imageFileName = ImageUtils.writeTextToPrivateFile(context.applicationContext, encodedImage) ?: ""
            sendMessage(m, imageFileName)
        }

        override fun sendImageMessage(chatMessage: ChatMessage, tempImageFileName: String) {
            // direct = true skips the first-contact analytics in sendMessage. The prepared message
            // is sent unchanged apart from its date.
            sendMessage(chatMessage, tempImageFileName, direct = true)
        }

        override fun sendPhotoLike(event: PhotoLikeMessageEvent) {
            // Looks in the loaded messages for a photolike whose image is this photoId. Liking the
            // same photo twice in one chat therefore sends only once.
            val existing = allMessages.value?.asSequence()
                ?.filter { it.type == MessageType.photolike.name && it.body.image == event.photoId }
                ?.toList()
            // A like for this photo was already sent
            if (!existing.isNullOrEmpty()) return
            val body = MessageBody(message = event.message, image = event.photoId)
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.photolike.name,
                body = body,
                from = preferences.me?.id ?: "",
                to = event.peopleId
            )
            // likedPhoto makes updateUserAfterSend record the like and bump that photo's like
            // count.
            sendMessage(m, likedPhoto = event.photoId)
        }

        override fun sendLocation(place: Place) {
            // place.address goes through toString(), so a null address becomes the text "null".
            val body = MessageBody(
                title = place.name,
                message = place.address.toString(),
                latitude = place.location?.lat,
                longitude = place.location?.lng
            )
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.location.name,
                body = body,
                from = preferences.me?.id ?: "",
                to = userId
            )
            sendMessage(m)
        }

        override fun downloadImage(messageId: String, imageName: String) {
            viewModelScope.launch { downloadImageNow(messageId, imageName) }
        }

        override fun sendCallSignal(signalJson: String) {
            // The signalling payload travels as an ordinary message body of type call_signal
            // through the same send path.
            val body = MessageBody(message = signalJson)
            val m = ChatMessage(
                localId = UUID.randomUUID().toString(),
                type = MessageType.call_signal.name,
                body = body,
                from = preferences.me?.id ?: "",
                to = userId
            )
            sendMessage(m)
        }

        override fun setBlockedState(blocked: Boolean) {
            viewModelScope.launch { blockUser(blocked, userId) }
        }

        override fun setFirstMessageDate(date: Long?) {
            viewModelScope.launch { updateLinkMessageDate(userId, date) }
        }

        override fun requestCall(isVideo: Boolean) {
            viewModelScope.launch { requestCall(userId, isVideo) }
        }

        // Runs in the caller's scope, like startUserChat, and hangs up through requestHangup.
        override fun cancelCall(scope: CoroutineScope) {
            scope.launch { requestHangup(userId) }
        }

        override fun rejectCall() {
            viewModelScope.launch { requestHangup(userId) }
        }
    }

    /**
     * Two subscriptions start as soon as the ViewModel is built. Both are disposed through
     * compositeDisposable.
     */
    init {
        // distinctUntilChanged comes before toResult, so an identical repeated user record
        // produces no new emission and does not reset the socket state.
        userRepository.observeUser(userId)
            .subscribeOn(rxScheduler.io2())
            .observeOn(rxScheduler.mainThread2())
            .distinctUntilChanged()
            .toResult()
            .doOnNext { result ->
                if (result.isSuccess) {
                    val usr = result.get()!!
                    // An unread hi becomes read in the local copy only; the copy is emitted but
                    // not written back here. Example: interactionState HI_UNREAD.code becomes
                    // HI_READ.code, and every other state passes through unchanged.
                    val fnUser = usr.copy(
                        interactionState = when (usr.interactionState) {
                            PeopleInteractiveState.HI_UNREAD.code -> PeopleInteractiveState.HI_READ.code
                            else -> usr.interactionState
                        }
                    )
                    user.onNext(fnUser)

                    // Mark the user as being in this chat
                    socketManager.currentUser = fnUser
                    socketManager.userIsInChatScreen = true
                }
            }
            .doOnNext { result ->
                val error = result.error() ?: return@doOnNext
                error.printStackTrace()
            }
            .subscribe()
            .addTo(compositeDisposable)

        // Each emission of the stored messages either updates allMessages or, for a new
        // conversation still in HI_UNREAD, first stores the sender's first question.
        chatRepository.getMessages(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { msgs ->
                if (msgs.isNotEmpty()
                    && user.value?.link?.forwardLink?.state == PeopleInteractiveState.HI_UNREAD
                    && !msgs[0].isFirstQuestion()
                    && !preferences.me?.firstQuestion.isNullOrBlank()) {
                    // Store the first question locally, just before the first message
                    viewModelScope.launch {
                        try {
                            withContext(Dispatchers.IO) {
                                chatRepository.sendMessage(
                                    ChatMessage(
                                        localId = UUID.randomUUID().toString(),
                                        ebody = null,
                                        encrypted = false,
                                        key = null,
                                        to = userId,
                                        body = MessageBody(message = msgs[0].body.question ?: preferences.me?.firstQuestion ?: ""),
                                        from = preferences.me?.id ?: "",
                                        messageDate = msgs[0].messageDate - 1,
                                        type = MessageType.firstquestion.name
                                    )
                                ).await()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else allMessages.onNext(msgs)
            }
            .addTo(compositeDisposable)

        // Seeds the draft stream once, from the shared drafts map. When no draft exists it emits
        // "", so getDraftFlow always has a value.
        val draft = (ChatDrafts.drafts.value ?: emptyMap())[userId]
        draftSubject.onNext(draft ?: "")
    }

    private suspend fun postTag(tagEvent: TagPostEvent) {
        try {
            // Tagging is reported through reportUser with the tag key. Any failure is only
            // printed.
            withContext(Dispatchers.IO) { userRepository.reportUser(tagEvent.peopleId, tagEvent.tag.key).await() }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Typing state goes straight to the socket. There is no local state to update.
     */
    private suspend fun setTypingState(userId: String, typing: Boolean) {
        try {
            withContext(Dispatchers.IO) { socketManager.sendTyping(userId, typing) }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Deletes by the server messageId. The list is not changed here; any change has to come back
     * through the getMessages subscription.
     */
    private suspend fun removeMessage(chatMessage: ChatMessage) {
        try {
            withContext(Dispatchers.IO) { chatRepository.deleteChat(chatMessage.messageId).await() }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * An edit re-sends the given message through sendMessage on the repository. It does not go
     * through the socket path or the date stamping in this class's sendMessage.
     */
    private suspend fun editMessageNow(chatMessage: ChatMessage) {
        try {
            withContext(Dispatchers.IO) { chatRepository.sendMessage(chatMessage).await() }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private suspend fun downloadImageNow(messageId: String, imageName: String) {
        try {
            // The loaded message is stored again with its image pointing at the local file.
            val message = allMessages.value?.firstOrNull { it.messageId == messageId } ?: return
            withContext(Dispatchers.IO) {
                chatRepository.sendMessage(message.copy(body = message.body.copy(image = imageName))).await()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private suspend fun requestCall(userId: String, isVideoCall: Boolean) {
        try {
            // sendProgress brackets the request. A success goes to callResponse and a failure to
            // sendError.
            sendProgress.onNext(true)
            val type = if (isVideoCall) CallRequestType.VIDEO_CALL_REQUESTED else CallRequestType.VOICE_CALL_REQUESTED
            // toResult turns an Rx error into a failed result instead of an exception, so the
            // failure branch below handles server errors and the catch handles the rest.
            val res = withContext(Dispatchers.IO) { userRepository.callUser(userId, type.code, viewModelScope).toResult().await() }
            sendProgress.onNext(false)
            if (res.isSuccess) {
                callResponse.onNext(res.get()!!)
            } else if (res.isFailure) {
                val error = res.error()!!
                error.printStackTrace()
                sendError.onNext(error)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Stamps the message date, optionally logs first contact, sends through the socket, then
     * refreshes the local user. A disconnected socket only posts an error message and logs it; the
     * send is still attempted.
     * In a new conversation the recipient's first question is sent ahead of the message.
     */
    private fun sendMessage(chatMessage: ChatMessage, imageFileName: String = "", likedPhoto: String = "", direct: Boolean = false) {
        Log.d(UserChatViewModel::class.java.simpleName, "sendMessage() -> chatMessage = $chatMessage")
        // When the socket is not connected the user sees the network error, but execution
        // continues and the send is still queued below.
        if (!socketManager.socket.connected()) {
            errorMessage.postValue(context.getString(R.string.network_error_info))
            Log.e(UserChatViewModel::class.java.simpleName, "sendMessage() -> socket NOT CONNECTED...")
        }

        if (!direct) {
            // First contact means no stored first message date (null counts as 0) and no loaded
            // messages. Only then are the two analytics events logged.
            val firstMessageDate = user.value?.link?.forwardLink?.firstMessageDate ?: 0L
            if (firstMessageDate == 0L && allMessages.value.isNullOrEmpty()) {
                // The tracker singleton is created lazily here if nothing has made it yet.
                if (EventTracker.instance == null) {
                    EventTracker.instance = EventTracker()
                }
                val bundle = Bundle()
                bundle.putString("user_id", userId)
                FirebaseAnalytics.getInstance(context).logEvent("initiated_contact", bundle)
                val eventValues = HashMap<String, Any>().apply { put("user_id", userId) }
                AppsFlyerLib.getInstance().logEvent(context.applicationContext, "initiated_contact", eventValues)
            }
        }

        val publicKey = user.value?.metadata?.publicKey ?: user.value?.pubkey

        Log.d(UserChatViewModel::class.java.simpleName, "sendMessage() -> before socketManager.sendChat()")
        val now = System.currentTimeMillis()
        // Keep the new message at least one second after the last one
        val nextDate = allMessages.value?.lastOrNull()?.messageDate?.plus(1000L) ?: now
        // Example: last message at 10,000 and now is 10,400, so nextDate is 11,000 and the message
        // is stamped 11,000. If now is 12,000 instead, it is stamped 12,000. With no messages,
        // nextDate equals now.
        val messageDate = if (now < nextDate) nextDate else now
        // The stamped date is applied to a copy, so the caller's message object keeps its
        // own date. The continuation reads the recipient's key itself, preferring the metadata
        // key, sends, and then updates the local user.
        viewModelScope.launch {
            SendMessageContinuation(this@UserChatViewModel, likedPhoto, messageDate, imageFileName, chatMessage, "")()
        }
    }

    private suspend fun postFilter(userId: String) {
        try {
            // The fetched user is not used here. The call is made for its side effects, and only a
            // failed result is logged.
            val res = withContext(Dispatchers.IO) { userRepository.getUser(userId, viewModelScope).toResult().await() }
            if (!res.isSuccess && res.isFailure) {
                Log.e(UserChatViewModel::class.java.simpleName, "postFilter()", res.error()!!)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private suspend fun updateLinkMessageDate(userId: String, messageDate: Long?) {
        try {
            // SendChatReadBlock runs first. The local changes below are made only if it does not
            // throw.
            withContext(Dispatchers.IO) { SendChatReadBlock(this@UserChatViewModel, userId, messageDate).invoke() }
            // Without a loaded user, the local update is skipped.
            val currentUser = user.value ?: return
            var updatedUser = currentUser
            // The forward link gets the new first message date (0 when null) and the reverse link
            // is marked read. Any null link part stays null.
            updatedUser = currentUser.copy(
                link = currentUser.link?.copy(
                    updatedUser.link?.forwardLink?.copy(firstMessageDate = messageDate ?: 0L),
                    updatedUser.link?.reverseLink?.copy(unread = false)
                )
            )
            withContext(Dispatchers.IO) { userRepository.deleteUsers(updatedUser).await() }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Called after a send: it reloads the user, updates the interaction state and photo likes,
     * stores the result and republishes it. Internal, so the send continuation can reach it.
     */
    internal suspend fun updateUserAfterSend(userId: String, likedPhoto: String) {
        try {
            val userResponse = withContext(Dispatchers.IO) {
                // awaitFirst takes only the first emission of the observing stream, which makes it
                // a one-shot read.
                userRepository.observeUser(userId).toResult().awaitFirst()
            }
            if (!userResponse.isSuccess) {
                if (userResponse.isFailure) {
                    val error = userResponse.error()!!
                    error.printStackTrace()
                    Log.e(UserChatViewModel::class.java.simpleName, "sendChat() -> userResponse.isFailure", error)
                }
                return
            }
            val fetchedUser = userResponse.get()!!
            // More than one loaded message means a reply; otherwise the user initiated. Example: a
            // first message with an empty list gives size 0, so CONVERSATION_READ_INITIATE.
            val state = when ((allMessages.value?.size ?: 0) > 1) {
                true -> PeopleInteractiveState.CONVERSATION_READ_REPLY
                false -> PeopleInteractiveState.CONVERSATION_READ_INITIATE
            }
            val photoLikes = (fetchedUser.link?.forwardLink?.photoLikes ?: emptyList()).toMutableList()
            val photos = fetchedUser.photos.toMutableList()
            // An empty likedPhoto changes neither list. Otherwise the id is appended to the
            // forward link's likes, and each photo whose photo equals it gets likes + 1, with null
            // counted as 0.
            if (likedPhoto.isNotEmpty()) {
                photoLikes.add(likedPhoto)
                fetchedUser.photos.forEachIndexed { index, photo ->
                    if (photo.photo == likedPhoto) {
                        photos[index] = photo.copy(likes = (photo.likes ?: 0) + 1)
                    }
                }
            }
            val updatedUser = fetchedUser.copy(
                photos = photos,
                ranking = System.currentTimeMillis(),
                interactionState = state.code,
                link = fetchedUser.link?.copy(
                    fetchedUser.link?.forwardLink?.copy(state = state, messageDate = System.currentTimeMillis()),
                    fetchedUser.link?.reverseLink?.copy(state = state)
                )
            )
            withContext(Dispatchers.IO) { userRepository.deleteUsers(updatedUser).await() }
            Log.d(UserChatViewModel::class.java.simpleName, "sendChat() -> userResponse.isSuccess")
            user.onNext(updatedUser)
            // Restores the socket's view of the current chat after the send, matching what init
            // sets.
            socketManager.currentUser = updatedUser
            socketManager.userIsInChatScreen = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun requestCallResponse(userId: String, isVideoCall: Boolean) {
        try {
            // Answers a call request. Established types are sent to callUser, in contrast to the
            // requested types in requestCall. Results go to callEndResponse or callError.
            val type = if (isVideoCall) CallRequestType.VIDEO_CALL_ESTABLISHED else CallRequestType.VOICE_CALL_ESTABLISHED
            val res = withContext(Dispatchers.IO) { userRepository.callUser(userId, type.code, viewModelScope).toResult().await() }
            if (res.isSuccess) {
                callEndResponse.onNext(res.get()!!)
            } else if (res.isFailure) {
                val error = res.error()!!
                error.printStackTrace()
                callError.onNext(error)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private suspend fun requestHangup(userId: String) {
        try {
            // Hangup uses getCall. Its progress goes to callProgress, and its result to
            // blockResponse or blockError despite those names.
            callProgress.onNext(true)
            val res = withContext(Dispatchers.IO) { userRepository.getCall(userId, viewModelScope).toResult().await() }
            callProgress.onNext(false)
            if (res.isSuccess) {
                blockResponse.onNext(res.get()!!)
            } else if (res.isFailure) {
                val error = res.error()!!
                error.printStackTrace()
                blockError.onNext(error)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    private suspend fun removeMember(userId: String) {
        try {
            progressRemoveMember.onNext(true)
            // successRemoveMember fires only if hideUser completes without throwing. The finally
            // block clears the progress in every case, including cancellation.
            withContext(Dispatchers.IO) { userRepository.hideUser(userId, viewModelScope).await() }
            successRemoveMember.onNext(Any())
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            progressRemoveMember.onNext(false)
        }
    }

    private suspend fun blockUser(blocked: Boolean, userId: String) {
        try {
            val res = withContext(Dispatchers.IO) {
                (if (blocked) userRepository.blockUser(userId, viewModelScope) else userRepository.unblockUser(userId, viewModelScope)).toResult().await()
            }
            // Only a successful block changes local state. An unblock, or a failed result, leaves
            // the user object unchanged.
            if (res.isSuccess && blocked) {
                val state = PeopleInteractiveState.BLOCKED
                // With no loaded user the method returns before publishing. Otherwise the forward
                // link is marked BLOCKED with chatRestriction "blocked" and block true.
                val blockedUser = user.value?.copy(
                    interactionState = state.code,
                    link = user.value?.link?.copy(
                        forwardLink = user.value?.link?.forwardLink?.copy(state = state, chatRestriction = "blocked", block = blocked)
                    )
                ) ?: return
                user.onNext(blockedUser)
                // Other screens learn of the block through the event bus with the updated user.
                RxBus.publish(ChatBlockEvent(blockedUser))
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Accepting a hi always moves the user to CONVERSATION_READ_REPLY. Unlike updateUserAfterSend,
     * it leaves photos and the socket state unchanged.
     */
    suspend fun doUpdateUserAcceptedHiState(userId: String) {
        try {
            val userResponse = withContext(Dispatchers.IO) {
                userRepository.observeUser(userId).toResult().awaitFirst()
            }
            if (!userResponse.isSuccess) {
                if (userResponse.isFailure) {
                    val error = userResponse.error()!!
                    error.printStackTrace()
                    Log.e(UserChatViewModel::class.java.simpleName, "sendChat() -> userResponse.isFailure", error)
                }
                return
            }
            val fetchedUser = userResponse.get()!!
            val state = PeopleInteractiveState.CONVERSATION_READ_REPLY
            val updatedUser = fetchedUser.copy(
                ranking = System.currentTimeMillis(),
                interactionState = state.code,
                link = fetchedUser.link?.copy(
                    fetchedUser.link?.forwardLink?.copy(state = state, messageDate = System.currentTimeMillis()),
                    fetchedUser.link?.reverseLink?.copy(state = state)
                )
            )
            withContext(Dispatchers.IO) { userRepository.deleteUsers(updatedUser).await() }
            Log.d(UserChatViewModel::class.java.simpleName, "sendChat() -> userResponse.isSuccess")
            user.onNext(updatedUser)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Read side of the ViewModel. Each method adapts one subject to a Flowable.
     */
    interface ChatStreams {
        fun getUserFlow(): Flowable<User>
        fun getDraftFlow(): Flowable<String>
        fun getMessagesFlow(): Flowable<List<ChatMessage>>
        fun getTurnCredentialsFlow(): Flowable<TurnCredentials>
        fun getGiphysFlow(): Flowable<List<Media>>
        fun getCallResponseFlow(): Flowable<CallResponse>
        fun getRemoveMemberProgressFlow(): Flowable<Boolean>
        fun getRemoveMemberSuccessFlow(): Flowable<Any>
        fun getSendProgressFlow(): Flowable<Boolean>
        fun getCallProgressFlow(): Flowable<Boolean>
        fun getCallEndResponseFlow(): Flowable<CallResponse>
        fun getBlockResponseFlow(): Flowable<CallResponse>
    }

    /**
     * Write side of the ViewModel. inputListener implements it, and each method maps to one action
     * on this chat.
     */
    interface ChatInputListener {
        fun startUserChat(lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope)
        fun onChatOpened()
        fun leaveUserChat()
        fun setTyping(typing: Boolean)
        fun unmatchUser()
        fun acceptHiState()
        fun setCallAllowed(allowed: Boolean)
        fun searchGiphys(query: String?)
        fun saveDraft(draftText: String)
        fun sendTag(tagEvent: TagPostEvent, sendAsMessage: Boolean)
        fun sendGiphy(media: Media)
        fun deleteChats()
        fun deleteMessage(chatMessage: ChatMessage)
        fun editMessage(chatMessage: ChatMessage)
        fun recallMessage(messageId: String, tempImageFileName: String)
        fun sendTextMessage(message: String)
        fun sendEncodedImage(encodedImage: String)
        fun sendImageMessage(chatMessage: ChatMessage, tempImageFileName: String)
        fun sendPhotoLike(event: PhotoLikeMessageEvent)
        fun sendLocation(place: Place)
        fun downloadImage(messageId: String, imageName: String)
        fun sendCallSignal(signalJson: String)
        fun setBlockedState(blocked: Boolean)
        fun setFirstMessageDate(date: Long?)
        fun requestCall(isVideo: Boolean)
        fun cancelCall(scope: CoroutineScope)
        fun rejectCall()
    }

    /**
     * With LATEST backpressure only the newest pending item is kept for a slow subscriber. The
     * user, draft and messages flows replay their latest value to new subscribers; the others emit
     * only what arrives after subscription.
     */
    val streams = object : ChatStreams {
        override fun getUserFlow() = user.toFlowable(BackpressureStrategy.LATEST)
        override fun getDraftFlow() = draftSubject.toFlowable(BackpressureStrategy.LATEST)
        override fun getMessagesFlow() = allMessages.toFlowable(BackpressureStrategy.LATEST)
        override fun getTurnCredentialsFlow() = turnCredentials.toFlowable(BackpressureStrategy.LATEST)
        override fun getGiphysFlow() = giphys.toFlowable(BackpressureStrategy.LATEST)
        override fun getCallResponseFlow() = callResponse.toFlowable(BackpressureStrategy.LATEST)
        override fun getRemoveMemberProgressFlow() = progressRemoveMember.toFlowable(BackpressureStrategy.LATEST)
        override fun getRemoveMemberSuccessFlow() = successRemoveMember.toFlowable(BackpressureStrategy.LATEST)
        override fun getSendProgressFlow() = sendProgress.toFlowable(BackpressureStrategy.LATEST)
        override fun getCallProgressFlow() = callProgress.toFlowable(BackpressureStrategy.LATEST)
        override fun getCallEndResponseFlow() = callEndResponse.toFlowable(BackpressureStrategy.LATEST)
        override fun getBlockResponseFlow() = blockResponse.toFlowable(BackpressureStrategy.LATEST)
    }
}
