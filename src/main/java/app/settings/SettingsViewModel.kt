/*
 * Connects the settings screen to the data layer. Switch inputs push values into subjects, and
 * init merges them with the stored Me into one NotificationSetting stream that is debounced and
 * sent to the server. Profile, blur and account-deletion inputs launch coroutines in
 * viewModelScope instead. Results come back through subjects that outputs exposes as Flowables
 * with LATEST backpressure, so the screen sees progress flags, errors, the current Me and local
 * settings. The Me in PreferenceStore is shared state: it seeds every switch at construction, is
 * rewritten before each notification update, and is restored when the server reports an error.
 */
package app.settings

import app.core.viewmodel.DisposableViewModel
import app.prefs.store.PreferenceStore
import app.rx.scheduler.SchedulerProvider
import app.di.api.RemoteApi
import app.di.api.SettingsApi
import app.prefs.store.SmartLockCredentials
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.BlurType
import com.tordatix.helium.datamodel.LocalSetting
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import com.tordatix.helium.datamodel.NotificationSettingsBoost
import com.tordatix.helium.datamodel.NotificationSettingsGroups
import com.tordatix.helium.datamodel.NotificationSettingsMessages
import com.tordatix.helium.datamodel.NotificationSettingsNewUsers
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit

/**
 * Layer between UI and Settings data layer
 */
class SettingsViewModel(
    private val authRepository: RemoteApi,
    private val settingRepository: SettingsApi,
    private val preferences: PreferenceStore,
    private val rxScheduler: SchedulerProvider
) : DisposableViewModel() {

    /**
     * This is the write side for the screen. The Boolean setters only push into subjects
     * synchronously; the profile, account and blur calls each launch a coroutine and return at
     * once.
     */
    interface SettingsInputs {
        /* SETTINGS */
        fun setShowAge(value: Boolean)
        fun setShowLocation(value: Boolean)
        fun setDisallowCalls(value: Boolean)
        fun setDisallowVideo(value: Boolean)
        fun setRestrictCountry(value: Boolean)

        /* NOTIFICATION SETTINGS */
        fun setMessageNotifications(value: Boolean)
        fun setBoostNotifications(value: Boolean)
        fun setNewUsersNotifications(value: Boolean)
        fun setGroupsNotifications(value: Boolean)

        /* ME PROFILE SETTINGS */
        fun updateAge(age: Int)
        fun updateGender(gender: String)
        fun updateSeeking(seeking: String)
    /* ACCOUNT */
        fun deleteAccount(subject: String, comments: String)
        fun chatSettingsBlur(value: Boolean)
    }

    /**
     * It is an inner class so its methods can reach the ViewModel's private subjects and
     * viewModelScope.
     */
    inner class SettingsInputsImpl : SettingsInputs {

        /* SETTINGS */
        override fun setShowAge(value: Boolean) = showAgeSubject.onNext(value)

        /**
         * PublishSubject keeps no values, so a toggle reaches the server stream only if init
         * subscribed to it, which happens only when a stored Me existed.
         */
        override fun setShowLocation(value: Boolean) = showLocationSubject.onNext(value)

        override fun setDisallowCalls(value: Boolean) = disallowCallsSubject.onNext(value)

        override fun setDisallowVideo(value: Boolean) = disallowVideoSubject.onNext(value)

        override fun setRestrictCountry(value: Boolean) = restrictCountrySubject.onNext(value)

        /* NOTIFICATION SETTINGS */
        override fun setMessageNotifications(value: Boolean) =
            messageNotificationSubject.onNext(if (value) NotificationSettingsMessages.BALANCED else NotificationSettingsMessages.NONE)

        /**
         * Each notification switch turns true or false into one enum constant or NONE, and the
         * combined stream reads that constant's id and label.
         */
        override fun setBoostNotifications(value: Boolean) =
            boostNotificationSubject.onNext(if (value) NotificationSettingsBoost.NEARBY else NotificationSettingsBoost.NONE)

        override fun setNewUsersNotifications(value: Boolean) =
            newUsersNotificationSubject.onNext(if (value) NotificationSettingsNewUsers.NEARBY else NotificationSettingsNewUsers.NONE)

        override fun setGroupsNotifications(value: Boolean) =
            groupsNotificationSubject.onNext(if (value) NotificationSettingsGroups.BALANCED else NotificationSettingsGroups.NONE)

        /* ME PROFILE SETTINGS */
        override fun updateAge(age: Int) {
            // Age fills the first parameter by position and the other two stay null, so
            // updateAge(30) calls updateMeProfile(30, null, null).
            viewModelScope.launch { updateMeProfile(age) }
        }

        override fun updateGender(gender: String) {
            viewModelScope.launch { updateMeProfile(gender = gender) }
        }

        override fun updateSeeking(seeking: String) {
            viewModelScope.launch { updateMeProfile(seeking = seeking) }
        }

        /* ACCOUNT */
        override fun deleteAccount(subject: String, comments: String) {
            // The coroutine runs in viewModelScope, so deletion stops if the ViewModel's scope is
            // cancelled before it finishes.
            viewModelScope.launch { deleteAccount2(subject, comments) }
        }

        override fun chatSettingsBlur(value: Boolean) {
            viewModelScope.launch {
                try {
                    // The switch maps true to BlurType.ALWAYS and false to BlurType.NEVER, and
                    // only blurType is set on the new LocalSetting.
                    val setting = LocalSetting(blurType = if (value) BlurType.ALWAYS else BlurType.NEVER)

                    withContext(Dispatchers.IO) {
                        try {
                            // These progress and error events are emitted from the IO dispatcher's
                            // thread, so subscribers receive them there unless they switch
                            // threads.
                            progressUpdateBlurSettings.onNext(true)

                            settingRepository.saveLocalSetting(setting).await()

                        }
                        catch (e: Throwable) {
                            errorUpdateBlurSettings.onNext(e)
                        }
                        finally {
                            // In finally, so the progress flag is cleared whether the save
                            // succeeds or throws.
                            progressUpdateBlurSettings.onNext(false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * These subjects are subscribed once in init, at construction, so every toggle after that
     * point reaches the combined stream.
     */
    private val showAgeSubject = PublishSubject.create<Boolean>()
    private val showLocationSubject = PublishSubject.create<Boolean>()
    private val disallowCallsSubject = PublishSubject.create<Boolean>()
    private val disallowVideoSubject = PublishSubject.create<Boolean>()
    private val restrictCountrySubject = PublishSubject.create<Boolean>()
    private val messageNotificationSubject = PublishSubject.create<NotificationSettingsMessages>()
    private val newUsersNotificationSubject = PublishSubject.create<NotificationSettingsNewUsers>()
    private val boostNotificationSubject = PublishSubject.create<NotificationSettingsBoost>()
    private val groupsNotificationSubject = PublishSubject.create<NotificationSettingsGroups>()
    private val ninjaModeSubject = PublishSubject.create<Boolean>()

    /**
     * Built here, before the progress subjects below are declared, which works because
     * SettingsInputsImpl reads them only when its methods are called after construction.
     */
    val inputs: SettingsInputs = SettingsInputsImpl()

    /* Observables */

    private val meDetails = BehaviorSubject.create<Me>()
    /**
     * These are BehaviorSubjects, so a screen that subscribes late still gets the value init
     * computed.
     */
    private val enableSetAge = BehaviorSubject.create<Boolean>()
    private val enableSetGender = BehaviorSubject.create<Boolean>()
    private val enableSetSeeking = BehaviorSubject.create<Boolean>()
    /**
     * It is filled from the repository's local-settings stream started at the end of init.
     */
    private val localSettings = BehaviorSubject.create<LocalSetting>()

    /* Progressions and events */

    private val progressUpdateMeDetails = PublishSubject.create<Boolean>()
    /**
     * Errors and progress are PublishSubjects, so only subscribers attached at the moment of
     * emission see them.
     */
    private val errorUpdateMeDetails = PublishSubject.create<Throwable>()
    private val progressUpdateNotificationSettings = PublishSubject.create<Boolean>()
    private val errorUpdateNotificationSettings = PublishSubject.create<Throwable>()
    private val progressUpdateBlurSettings = PublishSubject.create<Boolean>()
    private val errorUpdateBlurSettings = PublishSubject.create<Throwable>()
    private val progressDeleteAccount = PublishSubject.create<Boolean>()
    /**
     * It carries the SmartLockCredentials returned by a successful account deletion.
     */
    private val proceedAccountDeleted = PublishSubject.create<SmartLockCredentials>()
    private val errorDeleteAccount = PublishSubject.create<Throwable>()

    /**
     * This is the read side for the screen, and every member is a Flowable over one of the private
     * subjects.
     */
    interface SettingsOutputs {

        val enableSetAge: Flowable<Boolean>
        val enableSetGender: Flowable<Boolean>
        val errorUpdateMeDetails: Flowable<Throwable>
        val errorUpdateBlurSettings: Flowable<Throwable>
        val progressUpdateBlurSettings: Flowable<Boolean>

        /* Settings */

        val errorDeleteAccount: Flowable<Throwable>

        /* Notifications */

        val errorUpdateNotificationSettings: Flowable<Throwable>
        val progressUpdateNotificationSettings: Flowable<Boolean>

        /* Progressions and events */

        val progressDeleteAccount: Flowable<Boolean>
        val progressUpdateMeDetails: Flowable<Boolean>

        /* Observables */

        @Suppress("EXPOSED_PROPERTY_TYPE")
        val proceedAccountDeleted: Flowable<SmartLockCredentials>
        val meDetails: Flowable<Me>
        val localSettings: Flowable<LocalSetting>
    }

    /**
     * Every getter wraps its subject with toFlowable(LATEST), so a slow subscriber keeps only the
     * newest pending item and drops the older ones.
     */
    val outputs = object : SettingsOutputs {

        override val enableSetAge: Flowable<Boolean> get() = this@SettingsViewModel.enableSetAge.toFlowable(LATEST)
        override val enableSetGender: Flowable<Boolean> get() = this@SettingsViewModel.enableSetGender.toFlowable(LATEST)
        override val errorUpdateMeDetails: Flowable<Throwable> get() = this@SettingsViewModel.errorUpdateMeDetails.toFlowable(LATEST)
        override val errorUpdateBlurSettings: Flowable<Throwable> get() = this@SettingsViewModel.errorUpdateBlurSettings.toFlowable(LATEST)
        override val progressUpdateBlurSettings: Flowable<Boolean> get() = this@SettingsViewModel.progressUpdateBlurSettings.toFlowable(LATEST)

        /* Settings */

        override val errorDeleteAccount: Flowable<Throwable> get() = this@SettingsViewModel.errorDeleteAccount.toFlowable(LATEST)

        /* Notifications */

        override val errorUpdateNotificationSettings: Flowable<Throwable> get() = this@SettingsViewModel.errorUpdateNotificationSettings.toFlowable(LATEST)
        override val progressUpdateNotificationSettings: Flowable<Boolean> get() = this@SettingsViewModel.progressUpdateNotificationSettings.toFlowable(LATEST)

        /* Progressions and events */

        override val progressDeleteAccount: Flowable<Boolean> get() = this@SettingsViewModel.progressDeleteAccount.toFlowable(LATEST)
        override val progressUpdateMeDetails: Flowable<Boolean> get() = this@SettingsViewModel.progressUpdateMeDetails.toFlowable(LATEST)

        /* Observables */

        override val proceedAccountDeleted: Flowable<SmartLockCredentials> get() = this@SettingsViewModel.proceedAccountDeleted.toFlowable(LATEST)
        // Each getter call builds a new Flowable. Repeats of the same Me instance are dropped per
        // subscriber.
        override val meDetails: Flowable<Me> get() = this@SettingsViewModel.meDetails.distinctUntilChanged { a, b -> a === b }.toFlowable(LATEST)
        // take(1) gives each subscriber only the current or next LocalSetting and then completes,
        // so later emissions from the repository reach only new subscribers.
        override val localSettings: Flowable<LocalSetting> get() = this@SettingsViewModel.localSettings.take(1).toFlowable(LATEST)
    }

    init {
        // It stays null unless a stored Me exists, and the check after the block uses that to
        // report the missing profile.
        var disposer: Disposable? = null

        // The store is read once, so later changes to the stored Me do not reseed the switches.
        val me = preferences.getMe()

        // The lock flags, the seeds and the whole update stream depend on this Me, so nothing in
        // this block runs without it.
        me?.let {

            meDetails.onNext(it)

            // A missing update date counts as 0, so the difference is the whole current time and
            // the lock opens, which leaves a never-updated age, gender or seeking editable.
            val currentTimeMillisec = System.currentTimeMillis()

            // can be unlocked once 1 quarter
            enableSetAge.onNext(currentTimeMillisec - (it.ageUpdatedDate
                    ?: 0) >= 7776000000)

            // can be unlocked once every 360 days
            enableSetGender.onNext(currentTimeMillisec - (it.genderUpdatedDate
                    ?: 0) >= 31104000000)

            // can be unlocked once 24 hours
            enableSetSeeking.onNext(currentTimeMillisec - (it.seekingUpdatedDate
                    ?: 0) >= 86400000)

            // The stream has two inner combineLatest calls, one for notification switches and one
            // for privacy switches, merged by an outer combineLatest into a single
            // NotificationSetting.
            disposer = Observables.combineLatest(
                Observables.combineLatest(
                    messageNotificationSubject.startWith(
                        if (it.settings?.messageId == NotificationSettingsMessages.BALANCED.id || it.settings?.messageId == NotificationSettingsMessages.EVERYONE.id)
                            NotificationSettingsMessages.BALANCED else NotificationSettingsMessages.NONE
                    ),
                    newUsersNotificationSubject.startWith(
                        if (it.settings?.newUsersId == NotificationSettingsNewUsers.NEARBY.id) NotificationSettingsNewUsers.NEARBY else NotificationSettingsNewUsers.NONE),
                    boostNotificationSubject.startWith(
                        if (it.settings?.notifyBoostId == NotificationSettingsBoost.NEARBY.id) NotificationSettingsBoost.NEARBY else NotificationSettingsBoost.NONE),
                    groupsNotificationSubject.startWith(
                        if (it.settings?.notifyGroupsId == NotificationSettingsGroups.BALANCED.id) NotificationSettingsGroups.BALANCED else NotificationSettingsGroups.NONE),
                    ninjaModeSubject.startWith(it.settings?.ninjaMode == true)

                ) {

                    // The stored messageId seeds BALANCED when it equals either BALANCED.id or
                    // EVERYONE.id. Once any switch changes, a user stored with EVERYONE is
                    // therefore sent BALANCED.id. Ninja mode is seeded from the stored settings
                    // and passed through.
                    messageSettings: NotificationSettingsMessages,
                    newUserSettings: NotificationSettingsNewUsers,
                    boostSettings: NotificationSettingsBoost,
                    groupSettings: NotificationSettingsGroups,
                    ninjaMode: Boolean ->

                    NotificationSetting(
                        messageId = messageSettings.id,
                        newUsersId = newUserSettings.id,
                        notifyBoostId = boostSettings.id,
                        notifyGroupsId = groupSettings.id,
                        messages = messageSettings.label,
                        newUsers = newUserSettings.label,
                        notifyBoost = boostSettings.label,
                        ninjaMode = ninjaMode
                    )
                },
                Observables.combineLatest(
                    showAgeSubject.startWith(it.settings?.showAge == true),
                    showLocationSubject.startWith(it.settings?.showLocation == true),
                    disallowCallsSubject.startWith(it.settings?.disallowCalls == true),
                    disallowVideoSubject.startWith(it.settings?.disallowVideo == true),
                    restrictCountrySubject.startWith(it.settings?.restrictCountry == true)
                ) {

                    // This combiner fills only the five privacy fields, and the outer combiner
                    // copies them next to the notification fields.
                    showAge: Boolean,
                    showLocation: Boolean,
                    disallowCalls: Boolean,
                    disallowVideo: Boolean,
                    restrictCountry: Boolean ->

                    NotificationSetting(
                        showAge = showAge,
                        showLocation = showLocation,
                        disallowCalls = disallowCalls,
                        disallowVideo = disallowVideo,
                        restrictCountry = restrictCountry
                    )

                }
            ) {

                // The notification fields come from the first stream and the privacy fields from
                // the second.
                notifSettings: NotificationSetting,
                privacySettings: NotificationSetting ->

                NotificationSetting(
                    messageId = notifSettings.messageId,
                    messages = notifSettings.messages,
                    newUsersId = notifSettings.newUsersId,
                    newUsers = notifSettings.newUsers,
                    notifyBoostId = notifSettings.notifyBoostId,
                    notifyGroupsId = notifSettings.notifyGroupsId,
                    notifyBoost = notifSettings.notifyBoost,
                    ninjaMode = notifSettings.ninjaMode,
                    showAge = privacySettings.showAge,
                    showLocation = privacySettings.showLocation,
                    disallowCalls = privacySettings.disallowCalls,
                    disallowVideo = privacySettings.disallowVideo,
                    restrictCountry = privacySettings.restrictCountry
                )
            }.distinctUntilChanged().skip(1)
                // Changes within 250 ms go as one update (voice calls off turns video calls off
                // too): the screen writes each answer back into the switches, so an older answer
                // arriving between two updates sent its values again.
                .debounce(250, TimeUnit.MILLISECONDS).subscribe {

                // The first combined value is built only from the startWith seeds, so skip(1)
                // drops it and opening the screen sends no update. distinctUntilChanged drops a
                // toggle set back to the value already sent. Each remaining change launches a
                // server update.
                viewModelScope.launch { updateNotificationSettings(it) }
            }.addTo(compositeDisposable)
        }

        // When no stored Me existed this error is emitted during construction, and PublishSubject
        // delivers it only to subscribers that are already attached.
        if (disposer == null) {
            errorUpdateMeDetails.onNext(Throwable("ME is NULL..."))
        }

        // Local settings are read on the IO scheduler and delivered on the UI scheduler, then
        // cached in the localSettings BehaviorSubject.
        val localSettingsDisposer = settingRepository.getLocalSettings()
            .subscribeOn(rxScheduler.io())
            .observeOn(rxScheduler.ui())
            .subscribe { setting -> localSettings.onNext(setting) }
        // The subscription is kept in compositeDisposable with the update stream.
        localSettingsDisposer.addTo(compositeDisposable)
    }

    /**
     * It wraps the whole body in try, so any exception thrown before or after the network call is
     * only printed.
     */
    private suspend fun deleteAccount2(subject: String?, comments: String?) = try {
        // The progress flag goes up before the call, and the line that clears it runs only when
        // nothing throws.
        progressDeleteAccount.onNext(true)

        val resultWrapper = withContext(Dispatchers.IO) {
            // The network call runs on the IO dispatcher. The wrapped result is inspected below
            // instead of being caught.
            // The reason is sent as feedback first; the account is deleted once it is stored.
            settingRepository.saveSettings("deleted-account", subject ?: "", comments ?: "")
                .andThen(authRepository.deleteAccount())
                .toResult().await()
        }

        // It checks hasValue before hasError, so a result that has neither sends no event but
        // still clears progress.
        try {
            // The !! calls depend on hasValue and hasError having just been checked on the same
            // result.
            if (resultWrapper.hasValue()) {

                // Success!
                proceedAccountDeleted.onNext(resultWrapper.getValue()!!)
            } else if (resultWrapper.hasError()) {

                // Error....
                errorDeleteAccount.onNext(resultWrapper.getError()!!)
            }

            // It runs after success and after a reported error, because both branches fall through
            // to this line.
            progressDeleteAccount.onNext(false)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    } catch (error: Exception) {
        error.printStackTrace()
    }

    /**
     * The stored Me is updated first so local data reflects the switches at once. The server reply
     * then replaces meDetails. Any failure, including a missing token, emits the error and
     * re-emits the current Me so the screen can reset its switches.
     */
    internal suspend fun updateNotificationSettings(settings: NotificationSetting) = try {

        // without a valid token the update is aborted
        if (preferences.getToken() == null) throw NullPointerException("Nimbus Token is INVALID")

        // If the token check throws, this line is skipped but finally still emits false.
        progressUpdateNotificationSettings.onNext(true)

        // update immediately local data
        val me = preferences.getMe()
        // The stored Me is rewritten before the server call and is restored if the call returns an error.
        preferences.setMe(me?.copy(settings = settings))

        // update notifications setting in Server
        val meResult = withContext(Dispatchers.IO) {
            // toResult wraps the outcome instead of throwing, so a server error is handled by the
            // hasError check below.
            settingRepository.updateNotificationSettings(settings).toResult().await()
        }
        // On error the Me read before the update is stored again, then the error is rethrown so
        // the catch below reports it.
        if (meResult.hasError()) {
            preferences.setMe(me)
            throw meResult.getError()!!
        }

        // The server's Me becomes the current profile and is pushed to the screen through the
        // identity filter in outputs.meDetails.
        meDetails.onNext(meResult.getValue()!!)

    } catch (error: Throwable) {
        errorUpdateNotificationSettings.onNext(error)
        // It emits a copy rather than the same instance, so the identity check in
        // outputs.meDetails lets it through as long as copy builds a new object.
        meDetails.onNext(meDetails.value!!.copy())

    } finally {
        // In finally, so the progress flag is cleared on success, on a server error and on a
        // missing token.
        progressUpdateNotificationSettings.onNext(false)
    }

    /**
     * A null argument is passed through, and the shown callers each set exactly one of the three
     * fields. Unlike notification updates, the stored Me in PreferenceStore is not rewritten here;
     * only meDetails changes.
     */
    suspend fun updateMeProfile(age: Int? = null, gender: String? = null, seeking: String? = null) = try {
        progressUpdateMeDetails.onNext(true)

        // The server call runs on the IO dispatcher, and its wrapped result is inspected here
        // instead of being caught.
        val resultWrapper = withContext(Dispatchers.IO) {
            settingRepository.updateProfileSettings(age, gender, seeking).toResult().await()
        }

        // The !! calls depend on the hasValue and hasError checks just above.
        if (resultWrapper.hasValue()) {

            // Success!
            meDetails.onNext(resultWrapper.getValue()!!)
        } else if (resultWrapper.hasError()) {

            // Error....
            errorUpdateMeDetails.onNext(resultWrapper.getError()!!)
            // Re-emitting a copy after the error lets the screen redraw its pickers from the last
            // known profile.
            meDetails.onNext(meDetails.value!!.copy())
        }

        // This is skipped if anything above throws, and the catch below only prints the exception.
        progressUpdateMeDetails.onNext(false)
    } catch (error: Exception) {
        error.printStackTrace()
    }
}

// The store, scheduler, repository, result and disposables under the names used above.
private fun PreferenceStore.getMe() = me
/**
 * It assigns the store's me property, and passing null stores null.
 */
private fun PreferenceStore.setMe(value: Me?) { me = value }
private fun PreferenceStore.getToken() = token
/**
 * init subscribes to this stream to fill the localSettings subject.
 */
private fun SettingsApi.getLocalSettings() = observeLocalSettings()
/**
 * value and error are read only after hasValue or hasError has been checked, and the callers add
 * !! to them.
 */
private fun <T> app.rx.mapping.Result<T>.getValue() = value
private fun <T> app.rx.mapping.Result<T>.getError() = error
