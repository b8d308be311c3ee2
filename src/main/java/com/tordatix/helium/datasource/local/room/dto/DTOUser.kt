/*
 * Maps a stored user, with its nested photos, tags, link, metadata and personal tags, to and from
 * the User model. DTOUser.transform builds a User and derives the primary photo, the chat photo
 * and the latest message date from the nested data. The top-level extension functions convert User
 * and each nested model back to DTOs field by field. The secondary constructor builds a user whose
 * metadata is null, and the companion holds the two table names.
 */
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
 * deleted, disallowCalls and disallowVideo default to false rather than null. mytags is nullable
 * even though it defaults to an empty list, and transform turns a null mytags into an empty list.
 */
data class DTOUser(
  val id: String,
  val name: String? = null,
  val occupation: String? = null,
  val emojiDesc: String? = null,
  val firstQuestion: String? = null,
  val photos: List<DTOPhoto> = emptyList(),
  val locked: Boolean? = null,
  val lockedUntilDate: Long? = null,
  val deleted: Boolean? = false,
  val description: String? = null,
  val tags: List<DTOTag> = emptyList(),
  val pubkey: String? = null,
  val distance: String? = null,
  val dist: String? = null,
  val country: String? = null,
  val verified: Boolean? = null,
  val age: Int? = null,
  val location: String? = null,
  val travel: Boolean? = null,
  val link: DTOLink? = null,
  var lastOnline: Int? = null,
  var disallowCalls: Boolean? = false,
  var disallowVideo: Boolean? = false,
  val metadata: DTOPeopleUserMetadata? = null,
  var mytags: List<DTOMyTag>? = emptyList(),
  var height: String? = null,
  var smokeId: Int? = null,
  ) {

  /**
   * Creates a [DTOUser] without metadata.
   */
  constructor(
    id: String,
    name: String? = null,
    occupation: String? = null,
    emojiDesc: String? = null,
    firstQuestion: String? = null,
    photos: List<DTOPhoto> = emptyList(),
    locked: Boolean? = null,
    lockedUntilDate: Long? = null,
    deleted: Boolean? = false,
    description: String? = null,
    tags: List<DTOTag> = emptyList(),
    pubkey: String? = null,
    distance: String? = null,
    dist: String? = null,
    country: String? = null,
    verified: Boolean? = null,
    age: Int? = null,
    location: String? = null,
    travel: Boolean? = null,
    link: DTOLink? = null,
    lastOnline: Int? = null,
    disallowCalls: Boolean? = false,
    disallowVideo: Boolean? = false,
    mytags: List<DTOMyTag>? = emptyList(),
    height: String? = null,
    smokeId: Int? = null,
    ) : this(
    id,
    name,
    occupation,
    emojiDesc,
    firstQuestion,
    photos,
    locked,
    lockedUntilDate,
    deleted,
    description,
    tags,
    pubkey,
    distance,
    dist,
    country,
    verified,
    age,
    location,
    travel,
    link,
    lastOnline,
    disallowCalls,
    disallowVideo,
    null,
    mytags,
    height,
    smokeId
    )

  /**
   * Transform this [DTOUser] object into a [User]
   * @return [User] object transformed from original object
   */
  fun transform(): User {
    // Only the first photo flagged primary is used; when no photo has primary == true,
    // primaryPhoto is null.
    val primaryPhoto = photos.firstOrNull { it.primary == true }?.photo
    // Works the same way as the primary photo: the first photo with chat == true, or null when
    // there is none.
    val chatPhoto = photos.firstOrNull { it.chat == true }?.photo
    // A missing link, or a missing side of it, or a null date counts as 0L.
    val forward = link?.forwardLink?.messageDate ?: 0L
    val reverse = link?.reverseLink?.messageDate ?: 0L
    // Keeps the later of the two message dates. For example, forward 1200 and reverse 900 give
    // 1200, and with no link at all the result is 0.
    val latestLink = if (forward > reverse) forward else reverse
    // The first nine arguments are positional and the rest are named. Photos, tags and mytags are
    // converted element by element, and link and metadata stay null when absent.
    return User(
      id,
      name,
      photos.map { it.transform() },
      occupation,
      emojiDesc,
      firstQuestion,
      primaryPhoto,
      chatPhoto,
      latestLink,
      locked = locked,
      lockedUntilDate = lockedUntilDate,
      deleted = deleted,
      description = description,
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
      metadata = metadata?.transform(),
      disallowCalls = disallowCalls,
      disallowVideo = disallowVideo,
      mytags = mytags?.map { it.transform() } ?: emptyList(),
      height = height,
      smokeId = smokeId
      )
  }

  companion object {
    const val TBL_NAME_PEOPLE_USER = "people_user"
    const val TBL_NAME_PEOPLE_USER_METADATA = "people_user_metadata"
  }
}

/**
 * The derived primary photo, chat photo and latest message date are not carried back. Passing
 * metadata as the 24th positional argument selects the primary constructor.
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

/**
 * Each side converts on its own, so a link with one side missing gives a DTOLink with that side
 * null.
 */
fun Link.transform(): DTOLink = DTOLink(forwardLink?.transform(), reverseLink?.transform())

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
 * Mirrors DTOReversedLink.transform argument for argument, so both must keep the same field order.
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
 * userId!! throws a NullPointerException when userId is null, so only metadata that has a user id
 * can be converted.
 */
fun PeopleUserMetadata.transform() = DTOPeopleUserMetadata(userId!!, lastChatRead, publicKey, lastChatMessageId)
