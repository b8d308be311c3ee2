/*
 * Connects settings to the notification API and the preference store. Network updates that return
 * Me also overwrite the stored Me. Local settings are read and written only through
 * PreferenceStore.
 */
package app.data.repository.impl

import app.network.NotificationApi
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.LocalSetting
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

internal class SettingsRepositoryImpl(
    val preference: PreferenceStore,
    private val networkRepo: NotificationApi
) : app.di.api.SettingsApi {
    /**
     * The three strings go straight to registerPushToken, and nothing is stored.
     */
    override fun saveSettings(
        type: String,
        subject: String,
        comments: String
    ): Completable = networkRepo.registerPushToken(type, subject, comments)

    /**
     * doAfterSuccess stores the returned Me after subscribers receive it; an error leaves the
     * stored Me unchanged.
     */
    override fun updateNotificationSettings(setting: NotificationSetting): Single<Me> =
        networkRepo.updateNotificationSetting(setting).doAfterSuccess { updatedMe -> preference.me = updatedMe }

    override fun updateProfileSettings(age: Int?, gender: String?, seeking: String?): Single<Me> =
        networkRepo.setNotificationChannel(age, gender, seeking)
            .doAfterSuccess { updatedMe -> preference.me = updatedMe }

    /**
     * LATEST keeps only the newest setting when the consumer lags, because older settings are
     * superseded.
     */
    override fun observeLocalSettings(): Flowable<LocalSetting> =
        preference.observeLocalSettings().toFlowable(BackpressureStrategy.LATEST)

    /**
     * The preference write runs on subscribe, on the subscribing thread; if it throws,
     * Completable.create passes the exception to the subscriber as an error.
     */
    override fun saveLocalSetting(setting: LocalSetting): Completable = Completable.create { e ->
        preference.localSettings = setting
        e.onComplete()
    }
}
