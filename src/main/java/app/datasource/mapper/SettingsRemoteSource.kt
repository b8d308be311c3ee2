/*
 * Implements NotificationApi by delegating to a Retrofit SettingsApi created at construction.
 * Setting updates convert domain input into request DTOs, and their replies are mapped back to the
 * domain Me through transform().
 */
package app.datasource.mapper

import app.network.NotificationApi
import app.network.api.SettingsApi
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateDetailSettingsRequest
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class SettingsRemoteSource(retrofit: Retrofit) : NotificationApi {
    private val service = retrofit.create(SettingsApi::class.java)
    /**
     * Passes type, subject and comments unchanged to sendFeedback and returns its Completable
     * without mapping.
     */
    override fun registerPushToken(
        type: String,
        subject: String,
        comments: String
    ): Completable {
        return service.sendFeedback(type, subject, comments)
    }

    override fun updateNotificationSetting(setting: NotificationSetting): Single<Me> {
        return service.updateNotificationSettings(setting.transform())
            .map { it.transform() }
    }

    /**
     * Any of the three nullable values goes into UpdateDetailSettingsRequest as null, with no
     * checks.
     */
    override fun setNotificationChannel(
        age: Int?,
        gender: String?,
        seeking: String?
    ): Single<Me> {
        return service.updateDetailSettings(UpdateDetailSettingsRequest(age, gender, seeking))
            .map { it.transform() }
    }
}
