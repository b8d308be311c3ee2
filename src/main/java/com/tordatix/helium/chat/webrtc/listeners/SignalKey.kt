/*
 * Signal kinds, each paired with the field name that identifies it.
 */
package com.tordatix.helium.chat.webrtc.listeners

enum class SignalKey(val code: String) {
    ICE("serverUrl"),
    SESSION("type")
}
