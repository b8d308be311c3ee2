package com.tordatix.helium.datasource.network.retrofit.dto

import com.tordatix.helium.datamodel.ForwardLinkSet
import com.tordatix.helium.datamodel.Link
import com.tordatix.helium.datamodel.ReversedLink
import com.tordatix.helium.datamodel.Tag
import com.tordatix.helium.datamodel.User

/**
 * Name, occupation and other profile text fields go into the nested Profile, while age stays
 * top-level.
 */
fun User.transform() =
    DTOUser(
        id = id,
        photos = photos.map { it.transform() },
        locked = locked,
        locked_until_date = lockedUntilDate,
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
        last_online = lastOnline,
        disallow_calls = disallowCalls,
        disallow_video = disallowVideo,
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
 * Either side may be absent; a null side stays null in the DTO.
 */
fun Link.transform() =
    DTOLink(
        forward_link = forwardLink?.transform(),
        reversed_link = reverseLink?.transform()
    )

/**
 * Arguments are positional, so their order must match the DTOForwardLinkSet constructor; a null
 * state gives a null code.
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
 * Also positional, so the order must follow DTOReversedLink's parameters exactly.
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
