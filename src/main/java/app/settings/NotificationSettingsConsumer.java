/*
 * Copies one NotificationSetting snapshot onto the settings screen: four notification switches and
 * five privacy switches. Each id-based switch is on only for the enum ids listed for it, and each
 * flag-based switch maps a missing value to a fixed default, so a sparse snapshot still sets every
 * switch.
 */
package app.settings;

import java.util.Objects;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import com.tordatix.helium.datamodel.NotificationSetting;
import com.tordatix.helium.datamodel.NotificationSettingsBoost;
import com.tordatix.helium.datamodel.NotificationSettingsGroups;
import com.tordatix.helium.datamodel.NotificationSettingsMessages;
import com.tordatix.helium.datamodel.NotificationSettingsNewUsers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.owner;
        // A null snapshot makes the first getter throw NullPointerException, and no switch
        // changes.
        NotificationSetting notifSettings = (NotificationSetting) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.d(settingsFragment.simpleName, Intrinsics.stringPlus("takeMeNotificationSettings() -> notifSettings = ", notifSettings));
        SwitchCompat switchCompat = settingsFragment.getBinding8().swNotificationMessages;
        Integer messageId = notifSettings.getMessageId();
        // Messages is on for BALANCED or EVERYONE; any other id or null turns it off. Each null
        // check comes before its comparison, so a missing id simply means off.
        switchCompat.setChecked((messageId != null && messageId == NotificationSettingsMessages.BALANCED.getId()) || (messageId != null && messageId == NotificationSettingsMessages.EVERYONE.getId()));
        SwitchCompat switchCompat2 = settingsFragment.getBinding().swNotificationNewMatch;
        Integer newUsersId = notifSettings.getNewUsersId();
        // New-match notifications are on only for the NEARBY id.
        switchCompat2.setChecked(newUsersId != null && newUsersId == NotificationSettingsNewUsers.NEARBY.getId());
        SwitchCompat switchCompat3 = settingsFragment.getBinding().swNotificationNearbyBoosts;
        Integer notifyBoostId = notifSettings.getNotifyBoostId();
        // Boost notifications are on only for NEARBY.
        switchCompat3.setChecked(notifyBoostId != null && notifyBoostId == NotificationSettingsBoost.NEARBY.getId());
        SwitchCompat switchCompat4 = settingsFragment.getBinding().swNotificationVisitedGroups;
        Integer notifyGroupsId = notifSettings.getNotifyGroupsId();
        // Group notifications are on only for BALANCED.
        switchCompat4.setChecked(notifyGroupsId != null && notifyGroupsId == NotificationSettingsGroups.BALANCED.getId());
        // Comparing with TRUE makes null count as off: a null showAge leaves the switch unchecked.
        settingsFragment.getBinding8().swPrivacyShowAge.setChecked(Intrinsics.areEqual(notifSettings.getShowAge(), Boolean.TRUE));
        settingsFragment.getBinding8().swPrivacyShowLocation.setChecked(Intrinsics.areEqual(notifSettings.getShowLocation(), Boolean.TRUE));
        // The switch shows allow while the setting stores disallow, so the value is inverted. A
        // null or FALSE disallowCalls leaves the switch checked.
        settingsFragment.getBinding().swPrivacyAllowVoiceCall.setChecked(!Objects.equals(notifSettings.getDisallowCalls(), Boolean.TRUE));
        // The same inversion applies to video: only a TRUE disallowVideo unchecks the switch.
        settingsFragment.getBinding().swPrivacyAllowMiniVideoCall.setChecked(!Objects.equals(notifSettings.getDisallowVideo(), Boolean.TRUE));
        // Like show age and show location, a null restrictCountry counts as off.
        settingsFragment.getBinding8().swPrivacyRestrictCountry.setChecked(Intrinsics.areEqual(notifSettings.getRestrictCountry(), Boolean.TRUE));
    }

    public NotificationSettingsConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
