package com.tordatix.helium.chat.webrtc.listeners

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * The callback listener class - has several callbacks for signalling messages
 * exchanged with the remote peer
 */
interface SignallingClientListener {
    /**
     * Callbacks receive already-built WebRTC objects rather than raw signalling text.
     */
    fun onConnectionEstablished()
    fun onOfferReceived(description: SessionDescription)
    fun onAnswerReceived(description: SessionDescription)
    fun onIceCandidateReceived(iceCandidate: IceCandidate)
}
