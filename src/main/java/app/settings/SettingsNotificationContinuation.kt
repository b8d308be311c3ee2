/*
 * Suspending call that passes one notification setting to the view model's
 * updateNotificationSettings.
 */
package app.settings

import com.tordatix.helium.datamodel.NotificationSetting

class SettingsNotificationContinuation(private val viewModel: SettingsViewModel, private val setting: NotificationSetting) {
    suspend operator fun invoke() {
        viewModel.updateNotificationSettings(setting)
    }
}
