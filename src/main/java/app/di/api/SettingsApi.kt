package app.di.api

import com.tordatix.helium.datamodel.LocalSetting
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting

interface SettingsApi {
    /**
     * option, valueType and value are all passed as strings.
     */
    fun saveSettings(option: String, valueType: String, value: String): j.a.a
    fun updateProfileSettings(privacyDistanceLimit: Int?, measuringUnit: String, language: String): j.a.u<Me>
    fun updateNotificationSettings(notificationSetting: NotificationSetting): j.a.u<Me>
    /**
     * Local settings are observed as a stream. Saving one returns j.a.a, not Me.
     */
    fun observeLocalSettings(): j.a.g<LocalSetting>
    fun saveLocalSetting(setting: LocalSetting): j.a.a
}
