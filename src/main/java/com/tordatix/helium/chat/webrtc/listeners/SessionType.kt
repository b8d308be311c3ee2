/*
 * Marks whether a session description is an offer or an answer.
 */
package com.tordatix.helium.chat.webrtc.listeners

enum class SessionType {
    OFFER, ANSWER
}
