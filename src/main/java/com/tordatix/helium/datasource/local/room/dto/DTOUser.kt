package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.ForwardLinkSet
import com.tordatix.helium.datamodel.Link
import com.tordatix.helium.datamodel.MyTag
import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.ReversedLink
import com.tordatix.helium.datamodel.Tag
import com.tordatix.helium.datamodel.User

/**
 * Arguments up to metadata are positional and must follow DTOUser's constructor order; link and
 * metadata are converted only when present, otherwise stay null.
 */
fun User.transform(): DTOUser = DTOUser(
    id, name, occupation, emojiDesc, firstQuestion, photos.map(Photo::transform), locked, lockedUntilDate,
    deleted, description, tags.map(Tag::transform), pubkey, distance, dist, country, verified, age,
    location, travel, link?.transform(), lastOnline, disallowCalls, disallowVideo, metadata?.transform(),
    mytags = mytags.map(MyTag::transform),
    height = height,
    smokeId = smokeId
)

fun Tag.transform(): DTOTag = DTOTag(tag, count)

// The third constructor parameter keeps its default value
fun MyTag.transform(): DTOMyTag = DTOMyTag(id = id, tag = tag, bgcolor = bgcolor, textcolor = textcolor, pos = pos)

fun Link.transform(): DTOLink = DTOLink(forwardLink?.transform(), reverseLink?.transform())

/**
 * Positional too; this side carries readDate and chatRestriction, which the reversed link lacks,
 * so the two mappings are not interchangeable.
 */
fun ForwardLinkSet.transform(): DTOForwardLinkSet = DTOForwardLinkSet(
    state,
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
    callRequested
)

/**
 * Inverse of DTOReversedLink.transform; both argument lists must keep the same order for a round
 * trip to keep each field.
 */
fun ReversedLink.transform(): DTOReversedLink = DTOReversedLink(
    state,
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

/**
 * userId!! throws NullPointerException when userId is null, so only metadata with a set userId may
 * be converted.
 */
fun PeopleUserMetadata.transform() = DTOPeopleUserMetadata(userId!!, lastChatRead, publicKey, lastChatMessageId)
