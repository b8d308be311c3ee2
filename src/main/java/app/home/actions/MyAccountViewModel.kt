/*
 * Carries account state for a screen. The stored user and last location are copied from
 * PreferenceStore into subjects, which screens read as Flowables through refreshStreams, while
 * inputs takes user actions. Later distinct ninja mode values go to VerifiedStateConsumer. A
 * refresh runs doPerformFetchMe in viewModelScope, which sends progress around the network call
 * and routes any failure to the error stream. Every subscription is added to disposables.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import app.prefs.store.PreferenceStore
import app.di.api.MeApi
import app.di.api.SettingsApi
import app.core.viewmodel.DisposableViewModel
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import io.reactivex.Flowable
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MyAccountViewModel(
        private val meRepository: MeApi,
        private val settingRepository: SettingsApi,
        private val preferences: PreferenceStore
) : DisposableViewModel() {

    interface NinjaModeListener {
        fun setNinjaMode(enabled: Boolean)
        fun setLocationService(enabled: Boolean)
        fun refreshMe()
    }

    val inputs = object : NinjaModeListener {
        override fun setNinjaMode(enabled: Boolean) = ninjaMode.onNext(enabled)
        // The flag goes into the first parameter of GeoCode.copy and is written back to
        // preferences; if no location is stored, it stays null.
        override fun setLocationService(enabled: Boolean) { preferences.lastLocation = preferences.lastLocation?.copy(enabled) }
        override fun refreshMe() { viewModelScope.launch { doPerformFetchMe() } }
    }

    /**
     * Starts true only when a stored user has ninjaMode set; a missing user or settings gives
     * false.
     */
    private val ninjaMode = BehaviorSubject.createDefault<Boolean>(preferences.me?.settings?.ninjaMode == true)

    interface RefreshStreams {
        fun meFlowable(): Flowable<Me>
        fun errorFlowable(): Flowable<Throwable>
        fun locationFlowable(): Flowable<GeoCode>
        fun progressFlowable(): Flowable<Boolean>
    }

    val refreshStreams = object : RefreshStreams {
        // me and lastLocation are BehaviorSubjects, so a new subscriber gets the latest value at
        // once; error and progress are PublishSubjects and only deliver later events.
        override fun meFlowable(): Flowable<Me> = me.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
        override fun errorFlowable(): Flowable<Throwable> = errorRefreshMe.toFlowable(BackpressureStrategy.LATEST)
        override fun locationFlowable(): Flowable<GeoCode> = lastLocation.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
        override fun progressFlowable(): Flowable<Boolean> = progressRefreshMe.toFlowable(BackpressureStrategy.LATEST)
    }

    val progressRefreshMe = PublishSubject.create<Boolean>()
    val me = BehaviorSubject.create<Me>()
    val errorRefreshMe = PublishSubject.create<Throwable>()
    val lastLocation = BehaviorSubject.create<GeoCode>()

    /**
     * Runs after all the property initializers above, so the subjects used here already exist;
     * declaring them below init would leave them null here.
     */
    init {
        preferences.observeMe().distinctUntilChanged().subscribe { me.onNext(it) }.let { disposables.add(it) }
        preferences.observeLastLocation().distinctUntilChanged().subscribe { lastLocation.onNext(it) }.let { disposables.add(it) }

        // The initial value only mirrors the stored setting, so it is not sent back
        ninjaMode
                .skip(1)
                .distinctUntilChanged()
                .subscribe(VerifiedStateConsumer(this))
                .let { disposables.add(it) }
    }

    suspend fun doPerformFetchMe() {
        try {
            progressRefreshMe.onNext(true)

            withContext(Dispatchers.IO) {
                meRepository.getMe().toResult().await()
            }.let {
                // A Result carrying an error is rethrown so it takes the same catch path as
                // exceptions from the call itself.
                if (it.hasError()) {
                    throw it.throwable!!
                }
            }
        }
        catch (e: Throwable) {
            errorRefreshMe.onNext(e)
        }
        finally {
            // Runs on success and failure alike, so every true on the progress stream is followed
            // by a false.
            progressRefreshMe.onNext(false)
        }
    }

    suspend fun doUpdateNinjaMode(isSet: Boolean) {
        try {
            withContext(Dispatchers.IO) {
                settingRepository.updateNotificationSettings(NotificationSetting(ninjaMode = isSet)).toResult().await()
            }
        }
        catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
