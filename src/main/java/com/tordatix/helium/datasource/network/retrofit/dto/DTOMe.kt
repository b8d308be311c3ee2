/*
 * Describes a user account as Moshi decodes it and maps it onto the Me model, with a helper for
 * the reverse direction of notification settings. Nearly every property is nullable or defaulted,
 * so a sparse payload still decodes. DTOMe.transform then decides per field whether to keep a
 * null, substitute a default, or read the nested profile and seeking objects.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.NotificationSetting
import com.tordatix.helium.datamodel.Tag

/**
 * Copies each field of a NotificationSetting into a DTONotificationSetting by position. The
 * argument order must therefore match that constructor's parameter order exactly: swapping two
 * parameters of the same type would still compile but silently exchange their values.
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

data class DTOMe(
    @Json(name = "userId")
    val id: String? = null,
    val active: Boolean? = null,
    val verified: Boolean? = null,
    val deleted: Boolean? = null,
    val locked: Boolean? = null,
    @Json(name = "locked_until_date")
    val lockedUntilDate: Long? = null,
    @Json(name = "locked_message")
    val lockedMessage: String? = null,
    val warning: Boolean? = null,
    val issues: List<String> = emptyList(),
    val tags: List<DTOTag> = emptyList(),
    val photos: List<DTOPhoto> = emptyList(),
    @Json(name = "support_code")
    val supportCode: String? = null,
    val settings: DTONotificationSetting? = null,
    @Json(name = "created_date")
    val createdDate: Long? = null,
    @Json(name = "session_date")
    val sessionDate: Long? = null,
    val rating: String? = null,
    @Json(name = "gender_updated_date")
    val genderUpdatedDate: Long? = null,
    @Json(name = "seeking_updated_date")
    val seekingUpdatedDate: Long? = null,
    @Json(name = "age_updated_date")
    val ageUpdatedDate: Long? = null,
    val subscription: Int? = null,
    val pubkey: String? = null,
    @Json(name = "allow_app_ratings")
    val allowAppRatings: Boolean? = null,
    @Json(name = "badge_count")
    val badgeCount: Int? = null,
    val upgrades: List<DTOUpgrade> = emptyList(),
    val travel: Boolean? = null,
    @Json(name = "travel_details")
    val travelDetails: DTOTravelDetails? = null,
    val location: String? = null,
    val country: String? = null,
    val language: String? = null,
    val announcements: List<DTOAnnouncement>? = null,
    val mytags: List<DTOMyTag> = emptyList(),
    @Json(name = "first_active_date")
    val firstActiveDate: Long? = null,
    @Json(name = "check_user_rating")
    val checkUserRating: Boolean? = null,
    @Json(name = "user_rating")
    val userRating: Int? = null,
    val profile: Profile? = null,
    val seeking: Seeking? = null,
    @Json(name = "profile_complete")
    val profileComplete: Int? = null,
    @Json(name = "referral_link")
    val referralLink: String? = null,
    @Json(name = "referral")
    val referral: DTOReferral? = null,
) {
    // Builds Me by flattening profile and seeking into top-level fields. A missing profile gives
    // empty strings and age 0; a missing seeking gives an empty seeking list and a null ageFrom,
    // ageTo and range. Status flags, travel and the creation, session and update dates fall back
    // to false or 0L, while fields like warning, subscription and pubkey pass through as null.
    // Tags are rebuilt from tag and count, and mytags becomes a mutable list. For example, a
    // payload with no profile yields name "" and age 0, with height and smokeId null.
    fun transform(): Me = Me(
        id = id ?: "",
        name = profile?.name ?: "",
        occupation = profile?.occupation ?: "",
        description = profile?.description ?: "",
        emojiDesc = profile?.emojiDesc ?: "",
        firstQuestion = profile?.firstQuestion ?: "",
        gender = profile?.gender ?: "",
        seeking = if (seeking == null) emptyList() else seeking.seekingGender,
        age = profile?.age ?: 0,
        ageFrom = seeking?.ageFrom,
        ageTo = seeking?.ageTo,
        range = seeking?.range,
        active = active ?: false,
        verified = verified ?: false,
        deleted = deleted ?: false,
        locked = locked ?: false,
        lockedUntilDate = lockedUntilDate,
        lockedMessage = lockedMessage,
        warning = warning,
        issues = issues,
        tags = tags.map { Tag(it.tag, it.count) },
        photos = photos.map { it.transform() },
        supportCode = supportCode,
        settings = settings?.transform(),
        createdDate = createdDate ?: 0L,
        sessionDate = sessionDate ?: 0L,
        rating = rating ?: "",
        genderUpdatedDate = genderUpdatedDate ?: 0L,
        seekingUpdatedDate = seekingUpdatedDate ?: 0L,
        ageUpdatedDate = ageUpdatedDate ?: 0L,
        subscription = subscription,
        pubkey = pubkey,
        allowAppRatings = allowAppRatings,
        badgeCount = badgeCount,
        upgrades = upgrades.map { it.transform() },
        travel = travel ?: false,
        travelDetails = travelDetails?.transform(),
        location = location,
        country = country,
        language = language,
        announcements = announcements?.map { it.transform() },
        mytags = mytags.map { it.transform() }.toMutableList(),
        firstActiveDate = firstActiveDate,
        checkUserRating = checkUserRating,
        userRating = userRating,
        height = profile?.height,
        smokeId = profile?.smokeId,
        profileComplete = profileComplete,
        referralLink = referralLink,
        referral = referral?.transform()
    )
}
