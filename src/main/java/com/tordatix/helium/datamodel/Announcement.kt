/*
 * Pairs an announcement name with optional data, and every field defaults to null.
 */
package com.tordatix.helium.datamodel

data class Announcement(
  val name: String? = null,
  val data: AnnouncementData? = null
)
