/*
 * Contract for notification setup: registering a device's push token, and changing notification
 * settings or a channel. Both setting changes resolve to Me.
 */
package app.network

import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import io.reactivex.Completable
import io.reactivex.Single

interface NotificationApi {
    /**
     * Unlike the other two calls here, this one returns no Me.
     */
    fun registerPushToken(pushToken:String,
                          deviceId: String,
                          os: String): Completable

    fun updateNotificationSetting(notificationSetting: NotificationSetting): Single<Me>

    /**
     * Each channel argument is nullable.
     */
    fun setNotificationChannel(
        channel: Int?,
        name: String?,
        description: String?
    ): Single<Me>
}
