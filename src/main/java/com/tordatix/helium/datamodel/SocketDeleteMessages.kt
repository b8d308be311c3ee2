/*
 * Carries one timestamp, ts, which is 0 when none is given.
 */
package com.tordatix.helium.datamodel

data class SocketDeleteMessages(
    val ts: Long = 0
)
