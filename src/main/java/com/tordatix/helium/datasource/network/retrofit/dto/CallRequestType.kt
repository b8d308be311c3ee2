/*
 * Enumerates requested and established states for plain, voice and video calls, each carrying a
 * hyphenated string code.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

enum class CallRequestType(val code: String) {
    CALL_REQUESTED("call-requested"),
    CALL_ESTABLISHED("call-established"),
    VOICE_CALL_REQUESTED("voice-call-requested"),
    VOICE_CALL_ESTABLISHED("voice-call-established"),
    VIDEO_CALL_REQUESTED("video-call-requested"),
    VIDEO_CALL_ESTABLISHED("video-call-established");
}
