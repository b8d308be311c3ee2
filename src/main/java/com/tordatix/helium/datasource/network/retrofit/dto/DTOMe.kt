package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.NotificationSetting

/**
 * Arguments are positional, and several share a type, so reordering silently swaps settings.
 */
fun NotificationSetting.transform() = DTONotificationSetting(
    messageId,
    newUsersId,
    notifyBoostId,
    notifyGroupsId,
    messages,
    newUsers,
    notifyBoost,
    ninjaMode,
    showAge,
    showLocation,
    disallowCalls,
    disallowVideo,
    restrictCountry
)
