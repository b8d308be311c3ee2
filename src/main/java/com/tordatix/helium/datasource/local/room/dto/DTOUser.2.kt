package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.User

/**
 * The var properties are part of equals and hashCode, so changing one changes both.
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
    // Only a photo whose primary flag is exactly true counts, so a null flag counts as not
    // primary. If several are flagged, the first in list order wins; if none is, this is null.
    val primaryPhoto = photos.firstOrNull { it.primary == true }?.photo
    // Same rule as the primary photo, using the chat flag.
    val chatPhoto = photos.firstOrNull { it.chat == true }?.photo
    val forward = link?.forwardLink?.messageDate ?: 0L
    val reverse = link?.reverseLink?.messageDate ?: 0L
    // Takes the newer of the two link message dates. A missing link or side counts as 0, so with
    // forward 1700 and no reverse the result is 1700, and with no link at all it is 0.
    val latestLink = if (forward > reverse) forward else reverse
    // A null mytags becomes an empty list here, while a null metadata stays null.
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
      disallowCall = disallowCalls,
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
