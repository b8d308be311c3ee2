/*
 * Names the JSON key for the video-enabled call status field.
 */
package com.tordatix.helium.chat.webrtc.model

enum class RTCCallStatusKey(val code: String) {
    VIDEO_ENABLED("video_enabled")
}
