/*
 * Carries an optional click URL for an announcement, which is null when absent.
 */
package com.tordatix.helium.datamodel

data class AnnouncementData(
  val clickUrl: String? = null
)
