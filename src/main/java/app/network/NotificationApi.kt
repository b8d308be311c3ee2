package app.network

import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import j.a.a
import j.a.u

interface NotificationApi {
    /**
     * All three values are nullable. Unlike the other two calls here, this one returns no Me.
     */
    fun registerPushToken(pushToken:String?,
                          deviceId: String?,
                          os: String?): a

    fun updateNotificationSetting(notificationSetting: NotificationSetting): u<Me>

    fun setNotificationChannel(
        channel: Int?,
        name: String?,
        description: String?
    ): u<Me>
}
