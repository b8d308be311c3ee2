/*
 * Connects the main screen to the server, the socket and background location work through two
 * objects: inputs turns screen calls into subject emissions or side effects, and outputs exposes
 * those subjects as Flowables with LATEST backpressure. Device registration runs as a coroutine on
 * viewModelScope and reports to separate success and error subjects. In init, successful
 * registrations are combined with the stored last location, and the resulting GeoCode is pushed to
 * successUpdateLocation. DeviceInfo published on deviceInfoSubject is only forwarded after the
 * no-argument updateDeviceInfo has been called.
 */
package app.core.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import app.di.api.MeApi
import app.di.work.WorkScheduler
import app.prefs.store.PreferenceStore
import app.rx.mapping.toResult
import app.socket.SocketManager
import com.tordatix.helium.core.repository.workmanager.workers.UpdateLocationWorker
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datamodel.User
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class MainViewModel(
    private val meRepository: MeApi,
    private val socketManager: SocketManager,
    val preferences: PreferenceStore,
    private val workManager: WorkScheduler
) : DisposableViewModel() {

    /**
     * Publish subjects deliver only items sent after a subscriber attaches, so nothing emitted
     * before the screen subscribes is replayed.
     */
    private val successUpdateDeviceInfo = PublishSubject.create<Any>()
    private val errorUpdateDeviceInfo = PublishSubject.create<Throwable>()
    /**
     * Unlike the others, a BehaviorSubject replays its latest GeoCode to each new subscriber; it
     * is public and is fed by the combination set up in init.
     */
    val successUpdateLocation = BehaviorSubject.create<GeoCode>()
    private val successNavigateToChat = PublishSubject.create<Pair<User, Int>>()
    private val successNavigateToGroupChat = PublishSubject.create<Groups>()
    private val successNavigateToReferralPage = PublishSubject.create<Any>()

    /** FirebaseTokenListener publishes each DeviceInfo here; updateDeviceInfo sends them on. */
    val deviceInfoSubject = PublishSubject.create<DeviceInfo>()

    /**
     * The Inputs alias methods route to these overrides, so all behaviour lives here.
     */
    val inputs: Inputs = object : Inputs {
        override fun onNavigateToReferralPage() {
            successNavigateToReferralPage.onNext(Any())
        }

        // Schedules UpdateLocationWorker every five minutes under one unique name; with REPLACE, a
        // second call replaces the scheduled work instead of adding another. Failed runs retry
        // with exponential backoff from ten seconds (10, 20, 40 s and so on), and the first run
        // waits 500 ms.
        override fun enqueueLocationWorker() {
            val myWork =
                PeriodicWorkRequestBuilder<UpdateLocationWorker>(5, TimeUnit.MINUTES)
                    .keepResultsForAtLeast(1, TimeUnit.MINUTES)
                    .addTag("UpdateLocationWorker")
                    .setConstraints(workManager.constraints)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        10,
                        TimeUnit.SECONDS
                    )
                    .setInitialDelay(500, TimeUnit.MILLISECONDS)
                    .build()
            workManager.workManager
                .enqueueUniquePeriodicWork(
                    "UpdateLocationWorker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    myWork
                )
        }

        override fun onNavigateToChat(userData: User, roomIndex: Int) = successNavigateToChat.onNext(Pair(userData, roomIndex))

        override fun connectSocket() {
            // Set before initConnection is launched so that coroutine is tied to viewModelScope
            // and is cancelled when the view model is cleared.
            socketManager.lifecycleScope = viewModelScope
            // Only connect when not yet connected and a token is available
            if (!socketManager.socket.connected() &&
                !socketManager.preferences.token.isNullOrEmpty()
            ) {
                // Each event is cleared with off before on, so repeated calls do not stack
                // duplicate listeners on the same socket.
                socketManager.socket.apply {
                    off(Socket.EVENT_CONNECT)
                    on(Socket.EVENT_CONNECT, socketManager.onConnectListener)
                    off(Socket.EVENT_DISCONNECT)
                    on(Socket.EVENT_DISCONNECT, socketManager.onDisconnectListener)
                    off(Socket.EVENT_CONNECT_ERROR)
                    on(Socket.EVENT_CONNECT_ERROR, socketManager.onConnectErrorListener)
                    off("user-updates")
                    on("user-updates", socketManager.onUpdateUsersListener)
                    off("receive-chats")
                    on("receive-chats", socketManager.onNewMessagesListener)
                    off("user-broadcast")
                    on("user-broadcast", socketManager.onBroadcastUsersListener)
                    off("multiple-device-check")
                    on("multiple-device-check", socketManager.onMultiDeviceCheckListener)
                    off("receive-group-chat")
                    on("receive-group-chat", socketManager.onNewMessagesGroupListener)
                    off("group-update")
                    on("group-update", socketManager.onGroupUpdateListener)
                    off(Socket.EVENT_ERROR)
                    on(Socket.EVENT_ERROR, socketManager.onErrorListener)
                    connect()
                    socketManager.lifecycleScope.launch { socketManager.initConnection() }
                }
            }
        }

        override fun setLocationServices(locationServices: Boolean) =
            run {
                // If no location is stored, the null copy stays null and null is written back;
                // otherwise only locationServices changes, e.g. a stored GeoCode with
                // locationServices true becomes one with false when false is passed.
                var location = preferences.lastLocation
                location =
                    location?.copy(locationServices = locationServices)
                preferences.lastLocation =
                    location
            }

        override fun updateDeviceInfo(info: DeviceInfo) {
            // Each call launches its own coroutine, so concurrent calls register the device
            // independently and report in completion order.
            viewModelScope.launch { performUpdateDeviceInfo(info) }
        }

        override fun updateDeviceInfo() {
            // Every call adds another subscription, so each DeviceInfo is registered once per call
            // made so far.
            disposables.add(deviceInfoSubject.subscribe { info -> updateDeviceInfo(info) })
        }

        override fun disconnectSocket() = socketManager.disconnect()

        override fun onNavigateToGroupChat(groupInfo: Groups) = successNavigateToGroupChat.onNext(groupInfo)
    }

    /**
     * Outputs exposed to observers as flowables.
     */
    val outputs: Outputs = object : Outputs {

        // Each read wraps the subject in a new Flowable; LATEST keeps only the newest item when a
        // subscriber falls behind.
        override val errorUpdateDeviceInfo: Flowable<Throwable>
            get() = this@MainViewModel.errorUpdateDeviceInfo.toFlowable(BackpressureStrategy.LATEST)
        override val successNavigateToChat: Flowable<Pair<User, Int>>
            get() = this@MainViewModel.successNavigateToChat.toFlowable(BackpressureStrategy.LATEST)
        override val successNavigateToGroupChat: Flowable<Groups>
            get() = this@MainViewModel.successNavigateToGroupChat.toFlowable(BackpressureStrategy.LATEST)
        override val successUpdateDeviceInfo: Flowable<Any>
            get() = this@MainViewModel.successUpdateDeviceInfo.toFlowable(BackpressureStrategy.LATEST)
        override val successUpdateLocation: Flowable<GeoCode>
            get() = this@MainViewModel.successUpdateLocation.toFlowable(BackpressureStrategy.LATEST)
        // Read from preferences on each access, so it reflects the stored user at that moment.
        override val meId: String?
            get() = preferences.me?.id
        override val successNavigateToReferralPage: Flowable<Any>
            get() = this@MainViewModel.successNavigateToReferralPage.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Registers the device on the IO dispatcher and reports the outcome: a value goes to
     * successUpdateDeviceInfo, an error result or any thrown exception goes to
     * errorUpdateDeviceInfo, and a result with neither emits nothing.
     */
    private suspend fun performUpdateDeviceInfo(deviceInfo: DeviceInfo) {
        try {
            val token = preferences.fcmToken
            val result = withContext(Dispatchers.IO) {
                // A null deviceId falls back to the stored fcmToken.
                val observable = meRepository.registerDevice(deviceInfo.copy(deviceId = deviceInfo.deviceId ?: token)).toResult()
                observable.await()
            }
            if (result.hasValue()) {
                // This emission also drives the location combination set up in init.
                this@MainViewModel.successUpdateDeviceInfo.onNext(result.value!!)
            } else if (result.hasError()) throw result.error!!
        } catch (e: Throwable) {
            errorUpdateDeviceInfo.onNext(e)
        }
    }

    init {
        // combineLatest waits until both sources have emitted, then fires on each new item from
        // either, so a location emitted before any registration success is held until the first
        // success arrives.
        disposables.add(
            Observable.combineLatest(
                successUpdateDeviceInfo,
                // Falls back to a GeoCode without location services if nothing arrives within one second
                preferences.observeLastLocation()
                    .timeout(1000, TimeUnit.MILLISECONDS)
                    .onErrorResumeNext(Function {
                        // The timeout counts from subscription and from each location item; once
                        // it fires, this single fallback replaces the location source, which then
                        // completes, so later stored locations no longer reach the combination.
                        Observable.just(GeoCode(locationServices = false, travel = false))
                    }),
                LastLocationSelector<Any, GeoCode, GeoCode>()
            ).subscribe { successUpdateLocation.onNext(it) }
        )
    }

    /** Inputs to the MainViewModel. */
    interface Inputs {
        /** Call when connecting to socket */
        fun connectSocket()

        /** Call when disconnecting to socket */
        fun disconnectSocket()

        /** Call to enqueue an work*/
        fun enqueueLocationWorker()

        /**
         * Receives the chat user and room index that successNavigateToChat emits as a pair.
         */
        fun onNavigateToChat(userData: User, roomIndex: Int)

        fun onNavigateToReferralPage()

        fun onNavigateToGroupChat(groupInfo: Groups)

        /**
         * Only updates the stored last location; nothing is emitted here.
         */
        fun setLocationServices(locationServices: Boolean)

        fun updateDeviceInfo(info: DeviceInfo)

        // The names the main screen (SPMainActivity) calls.

        /** Call when the main screen is destroyed: disconnects the socket */
        fun onDestroy() = disconnectSocket()

        /** Call to enqueue an work (UpdateLocationWorker) */
        fun updateLocation() = enqueueLocationWorker()

        /**
         * These aliases forward to the on-prefixed members, so implementations only override
         * those.
         */
        fun navigateToChat(userData: User, roomIndex: Int) = onNavigateToChat(userData, roomIndex)

        fun navigateToReferralPage() = onNavigateToReferralPage()

        fun navigateToGroupChat(groupInfo: Groups) = onNavigateToGroupChat(groupInfo)

        fun setLocationEnabled(locationServices: Boolean) = setLocationServices(locationServices)

        /** Call once: from then on each DeviceInfo on deviceInfoSubject is sent to the server */
        fun updateDeviceInfo()
    }

    /** Outputs from the MainViewModel. */
    interface Outputs {
        /**
         * Implemented as properties in outputs; the default functions below return the same
         * values.
         */
        val errorUpdateDeviceInfo: Flowable<Throwable>
        val successNavigateToGroupChat: Flowable<Groups>
        val successNavigateToChat: Flowable<Pair<User, Int>>
        val successUpdateDeviceInfo: Flowable<Any>
        val successUpdateLocation: Flowable<GeoCode>
        val successNavigateToReferralPage: Flowable<Any>
        val meId: String?

        // The same, as the calls the main screen (SPMainActivity) makes.
        fun errorUpdateDeviceInfo(): Flowable<Throwable> = errorUpdateDeviceInfo
        fun successNavigateToGroupChat(): Flowable<Groups> = successNavigateToGroupChat
        fun successNavigateToChat(): Flowable<Pair<User, Int>> = successNavigateToChat
        fun successUpdateDeviceInfo(): Flowable<Any> = successUpdateDeviceInfo
        fun successUpdateLocation(): Flowable<GeoCode> = successUpdateLocation
        fun successNavigateToReferralPage(): Flowable<Any> = successNavigateToReferralPage
        /** The stored user's id, for the push-opened event; null when no user is stored. */
        fun pushEventData(): String? = meId
    }
}
