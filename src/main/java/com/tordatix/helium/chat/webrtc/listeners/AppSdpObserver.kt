package com.tordatix.helium.chat.webrtc.listeners

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * A no-op SdpObserver - all callbacks are ignored, subclasses override what they need
 */
open class AppSdpObserver : SdpObserver {
    /**
     * Every callback is an empty body, so SDP results passed here are dropped.
     */
    override fun onSetFailure(error: String?) {
    }

    override fun onSetSuccess() {

    }

    override fun onCreateSuccess(description: SessionDescription?) {
    }

    override fun onCreateFailure(error: String?) {
    }
}
