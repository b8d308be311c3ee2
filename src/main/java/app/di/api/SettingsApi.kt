/*
 * Declares settings writes: a generic option, valueType and value save, plus profile and
 * notification updates that emit the updated Me.
 */
package app.di.api

import com.tordatix.helium.datamodel.LocalSetting
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface SettingsApi {
    fun saveSettings(option: String, valueType: String, value: String): Completable
    /**
     * All three arguments are nullable.
     */
    fun updateProfileSettings(privacyDistanceLimit: Int?, measuringUnit: String?, language: String?): Single<Me>
    fun updateNotificationSettings(notificationSetting: NotificationSetting): Single<Me>
    /**
     * Local settings are observed as a stream. Saving one returns a Completable, not Me.
     */
    fun observeLocalSettings(): Flowable<LocalSetting>
    fun saveLocalSetting(setting: LocalSetting): Completable
}
