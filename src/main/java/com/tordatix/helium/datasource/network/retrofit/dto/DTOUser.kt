/*
 * Converts between the user payload read through Moshi and the app's User model, in both
 * directions, with reverse mappers for tags and link sets. DTOUser.transform flattens the nested
 * profile into User and derives photo ids and a ranking date from the link. User.transform
 * rebuilds the nested Profile from User's flat fields.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json
import com.tordatix.helium.datamodel.ForwardLinkSet
import com.tordatix.helium.datamodel.Link
import com.tordatix.helium.datamodel.MyTag
import com.tordatix.helium.datamodel.ReversedLink
import com.tordatix.helium.datamodel.Tag
import com.tordatix.helium.datamodel.User

data class DTOUser(
    @Json(name = "userId") val id: String,
    val photos: List<DTOPhoto> = listOf(),
    val locked: Boolean? = null,
    @Json(name = "locked_until_date") val lockedUntilDate: Long? = null,
    val deleted: Boolean? = false,
    val tags: List<DTOTag> = listOf(),
    val pubkey: String? = null,
    val distance: String? = null,
    val dist: String? = null,
    val country: String? = null,
    val verified: Boolean? = null,
    val age: Int? = null,
    val location: String? = null,
    val travel: Boolean? = null,
    val link: DTOLink? = null,
    @Json(name = "last_online") var lastOnline: Int? = null,
    @Json(name = "disallow_calls") var disallowCalls: Boolean? = false,
    @Json(name = "disallow_video") var disallowVideo: Boolean? = false,
    @Json(name = "mytags") val mytags: List<MyTag> = listOf(),
    val profile: Profile? = null,
) {
    fun transform(): User {
        // Uses the first photo flagged primary, or else the last photo; with no photos the id is
        // null.
        val imageUrl = (photos.find { it.primary == true } ?: photos.lastOrNull())?.photo
        // Uses the same fallback as the primary photo, but keyed on the chat flag.
        val chatUrl = (photos.find { it.chat == true } ?: photos.lastOrNull())?.photo
        var date = 0L
        // When both dates are exactly 0, link is known to be non-null, so the second check can
        // read link without a safe call.
        if (link?.forwardLink?.messageDate == 0L && link.reverseLink?.messageDate == 0L) {
            // both message dates are zero, date stays 0
        } else {
            // Ranking takes the later message date, and a missing reverse date counts as 0. For
            // example, forward 500 and reverse 300 gives 500. Equal dates, or a missing forward
            // date, match no branch, so the ranking stays 0.
            when (link?.forwardLink?.messageDate?.compareTo(link.reverseLink?.messageDate ?: 0L)) {
                1 -> date = link.forwardLink?.messageDate ?: 0L
                -1 -> date = link.reverseLink?.messageDate ?: 0L
            }
        }

        // newActivity comes from the reverse link and interactionState from the forward link. The
        // unnamed null fills the parameter that follows lastOnline.
        return User(
            id = id,
            name = profile?.name,
            photos = photos.map { it.transform() },
            occupation = profile?.occupation,
            emojiDesc = profile?.emojiDesc,
            firstQuestion = profile?.firstQuestion,
            primaryPhotoId = imageUrl,
            chatPhotoId = chatUrl,
            ranking = date,
            newActivity = link?.reverseLink?.newActivity,
            interactionState = link?.forwardLink?.state,
            locked = locked,
            lockedUntilDate = lockedUntilDate,
            deleted = deleted,
            description = profile?.description,
            tags = tags.map { it.transform() },
            pubkey = pubkey,
            distance = distance,
            dist = dist,
            country = country,
            verified = verified,
            age = age,
            location = location,
            travel = travel,
            link = link?.transform(),
            lastOnline = lastOnline,
            null,
            disallowCalls = disallowCalls,
            disallowVideo = disallowVideo,
            mytags = mytags,
            height = profile?.height,
            smokeId = profile?.smokeId
        )
    }
}

/**
 * A Profile is always built, even when every profile field is null. Ranking, photo ids,
 * newActivity and interactionState are not carried back.
 */
fun User.transform() =
    DTOUser(
        id = id,
        photos = photos.map { it.transform() },
        locked = locked,
        lockedUntilDate = lockedUntilDate,
        deleted = deleted,
        tags = tags.map { it.transform() },
        pubkey = pubkey,
        distance = distance,
        dist = dist,
        country = country,
        verified = verified,
        age = age,
        location = location,
        travel = travel,
        link = link?.transform(),
        lastOnline = lastOnline,
        disallowCalls = disallowCalls,
        disallowVideo = disallowVideo,
        mytags = mytags,
        profile = Profile(
            name = name,
            occupation = occupation,
            description = description,
            emojiDesc = emojiDesc,
            firstQuestion = firstQuestion,
            height = height,
            smokeId = smokeId
        )
    )

fun Tag.transform() =
    DTOTag(
        tag = tag,
        count = count
    )

/**
 * Each side is mapped only when present and otherwise stays null.
 */
fun Link.transform() =
    DTOLink(
        forwardLink = forwardLink?.transform(),
        reverseLink = reverseLink?.transform()
    )

/**
 * Arguments are positional, so their order must match the DTOForwardLinkSet constructor. The state
 * enum is sent as its code, and a null state stays null.
 */
fun ForwardLinkSet.transform() =
    DTOForwardLinkSet(
        state?.code,
        chatRestriction,
        block,
        blockDate,
        tag,
        tagDate,
        messageDate,
        readDate,
        firstMessageDate,
        photoLikes,
        callRequest,
        callRequestExpiry,
        callLastRequestDate,
        callRequested
    )

/**
 * This uses the same positional, code-for-state mapping as the forward set, but in
 * DTOReversedLink's order.
 */
fun ReversedLink.transform() =
    DTOReversedLink(
        state?.code,
        block,
        blockDate,
        tag,
        tagDate,
        messageDate,
        firstMessageDate,
        unread,
        newMessage,
        photoLikes,
        newActivity,
        callRequest,
        callRequestExpiry,
        callRequested
    )
