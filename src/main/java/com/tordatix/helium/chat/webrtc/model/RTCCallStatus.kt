/*
 * Call media state read and written as JSON under snake_case keys; @Keep keeps code shrinking from
 * removing it.
 */
package com.tordatix.helium.chat.webrtc.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class RTCCallStatus(
    @Json(
        name = "video_enabled"
    )
    val isVideoEnabled: Boolean,
    @Json(
        name = "is_front_facing"
    )
    val isVideoFrontFacing: Boolean
) {

}
