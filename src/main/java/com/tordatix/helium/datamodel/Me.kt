/*
 * Describes one user's profile, search preferences, account state and attached photos, tags and
 * upgrades as a Kotlin data class that Moshi fills from JSON, with k_2 annotations renaming the
 * keys that differ from the property names, such as userId into id. The companion object holds
 * string codes for profile issues, and issues() gathers them into one list.
 */
package com.tordatix.helium.datamodel

import com.squareup.moshi.Json as k_2

/**
 * Every property has a default, so a Me can be built with no arguments. Lists default to empty,
 * except announcements, which stays null when unset. mytags is mutable, and its default list is
 * made anew for each instance, but copy() passes the same list on, so a copy and its source share
 * edits.
 */
data class Me(
    @k_2(name = "userId") val id: String = "",
    val name: String? = null,
    val occupation: String? = null,
    val description: String? = null,
    val emojiDesc: String? = null,
    val firstQuestion: String? = null,
    val gender: String? = null,
    val seeking: List<String> = emptyList(),
    val age: Int? = null,
    @k_2(name = "age_from") val ageFrom: Int? = null,
    @k_2(name = "age_to") val ageTo: Int? = null,
    val range: Int? = null,
    val active: Boolean? = null,
    val verified: Boolean? = null,
    val deleted: Boolean? = null,
    val locked: Boolean? = null,
    val lockedUntilDate: Long? = null,
    val lockedMessage: String? = null,
    val warning: Boolean? = null,
    val issues: List<String> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val photos: List<Photo> = emptyList(),
    val supportCode: String? = null,
    val settings: NotificationSetting? = null,
    val createdDate: Long? = null,
    val sessionDate: Long? = null,
    val rating: String? = null,
    val genderUpdatedDate: Long? = null,
    val seekingUpdatedDate: Long? = null,
    val ageUpdatedDate: Long? = null,
    val subscription: Int? = null,
    val pubkey: String? = null,
    val allowAppRatings: Boolean? = null,
    val badgeCount: Int? = null,
    val upgrades: List<Upgrade> = emptyList(),
    val travel: Boolean? = null,
    val travelDetails: TravelDetails? = null,
    val location: String? = null,
    val country: String? = null,
    val language: String? = null,
    val announcements: List<Announcement>? = null,
    val mytags: MutableList<MyTag> = mutableListOf(),
    @k_2(name = "first_active_date")
    val firstActiveDate: Long? = null,
    @k_2(name = "check_user_rating")
    val checkUserRating: Boolean? = null,
    @k_2(name = "user_rating")
    val userRating: Int? = null,
    val height: String? = null,
    @k_2(name = "smoke_id")
    val smokeId: Int? = null,
    @k_2(name = "profile_complete")
    val profileComplete: Int? = null,
    @k_2(name = "referral_link")
    val referralLink: String? = null,
    @k_2(name = "referral")
    val referral: Referral? = null
) {
    // The const strings are compile-time constants, which lets them be used in when branches and
    // annotations.
    companion object {
        const val ISSUE_MISSING_PHOTO = "missing-photo"
        const val ISSUE_MISSING_NAME = "missing-name"
        const val ISSUE_REQUIRE_MORE_PHOTOS = "require-more-photos"
        const val ISSUE_MISSING_DESCRIPTION = "missing-description"
        const val ISSUE_MISSING_OCCUPATION = "missing-occupation"
        const val ISSUE_ID_CHECK_REQUIRED = "id-check-required"
        const val ISSUE_ID_CHECK_PENDING = "id-check-pending"
        const val ISSUE_VERIFICATION_REQUIRED = "verification-required"
        const val ISSUE_VERIFICATION_PENDING = "verification-pending"

        /**
         * Builds a new list on each call, with all nine codes in their declaration order, so a new
         * constant stays out of the result until it is also added here.
         */
        fun issues(): List<String> = listOf(
            ISSUE_MISSING_PHOTO,
            ISSUE_MISSING_NAME,
            ISSUE_REQUIRE_MORE_PHOTOS,
            ISSUE_MISSING_DESCRIPTION,
            ISSUE_MISSING_OCCUPATION,
            ISSUE_ID_CHECK_REQUIRED,
            ISSUE_ID_CHECK_PENDING,
            ISSUE_VERIFICATION_REQUIRED,
            ISSUE_VERIFICATION_PENDING
        )
    }
}
