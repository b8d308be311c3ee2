/*
 * Builds an RTCClient with its own PeerConnection observer. Init prepares both renderers, starts
 * local capture, sets the three toggles and the camera button, registers the proximity sensor and,
 * on the caller, creates the offer. processIncomingCallSignal parses incoming signal text and
 * routes it to the SignallingClientListener methods. Every outgoing signal goes through
 * sendSignal, whether it comes from the observer, an SDP callback or a status change. isEnded is
 * the shared gate: once endCall sets it, incoming text is ignored and nothing more is sent. The
 * camera state is sent on connect, after each camera switch and whenever local video is toggled.
 */
package com.tordatix.helium.chat.webrtc

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tordatix.helium.chat.ChatWrapperFragment
import com.tordatix.helium.chat.webrtc.listeners.AppSdpObserver
import com.tordatix.helium.chat.webrtc.listeners.SessionType
import com.tordatix.helium.chat.webrtc.listeners.SignalKey
import com.tordatix.helium.chat.webrtc.listeners.SignallingClientListener
import com.tordatix.helium.chat.webrtc.model.RTCCallStatus
import com.tordatix.helium.chat.webrtc.model.RTCCallStatusKey
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

/**
 * Runs one 1:1 call for ChatWrapperFragment on top of [RTCClient]. Its signalling travels as the
 * text of chat messages of type call_signal: [onSendCallSignal] hands each outgoing signal to the
 * chat, and [processIncomingCallSignal] takes the text of each incoming one. A signal is a JSON
 * object, told apart by its key (see [SignalKey] and [RTCCallStatusKey]):
 *  - a session description: {"type": "OFFER"|"ANSWER", "description": sdp};
 *  - an ICE candidate: {"serverUrl", "sdpMid", "sdpMLineIndex", "sdp"};
 *  - the sender's camera state: [RTCCallStatus] ({"video_enabled", "is_front_facing"}).
 * The caller sends the offer as soon as its local media runs; the callee answers the offer.
 */
class RTCHandler(
        private val activity: Activity,
        private val fragment: ChatWrapperFragment,
        private val isCaller: Boolean,
        private val isVideo: Boolean,
        private val isMeDisallowVideo: Boolean,
        private val isUserDisallowVideo: Boolean,
        private val localView: SurfaceViewRenderer,
        private val remoteView: SurfaceViewRenderer,
        private val toggleVideo: CompoundButton,
        private val toggleSpeaker: CompoundButton,
        private val toggleMute: CompoundButton,
        private val btnCameraReverse: View,
        private val onSendCallSignal: (String) -> Unit,
        private val onProximityChanged: (Boolean) -> Unit,
        private val onRenderToggle: (Boolean, Boolean) -> Unit,
        private val onConnectionStateChanged: (PeerConnection.PeerConnectionState) -> Unit
) : SignallingClientListener {

    /**
     * One adapter both parses incoming status text and writes outgoing status, so both directions
     * use the same JSON shape.
     */
    private val statusAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(RTCCallStatus::class.java)

    /**
     * Null when the service is missing; the sensor is then null too, and proximity is never
     * reported.
     */
    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    private val proximitySensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    /**
     * Near means the phone is held to the ear: closer than the sensor's range.
     */
    private val proximityListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // An event with no values is ignored.
            val distance = event.values.firstOrNull() ?: return
            // A reading equal to the range counts as far: with a range of 5, a reading of 0 gives
            // true and 5 gives false.
            onProximityChanged(distance < (proximitySensor?.maximumRange ?: 0f))
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    private val peerConnectionObserver = object : PeerConnection.Observer {
        override fun onSignalingChange(newState: PeerConnection.SignalingState?) {
            Log.d(TAG, "onSignalingChange() -> $newState")
        }

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
            Log.d(TAG, "onIceConnectionChange() -> $newState")
        }

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
            Log.d(TAG, "onConnectionChange() -> $newState")
            // Observer callbacks arrive on WebRTC's thread, so onConnectionStateChanged runs there
            // for every state, after the status was sent on CONNECTED.
            if (newState == PeerConnection.PeerConnectionState.CONNECTED) onConnectionEstablished()
            onConnectionStateChanged(newState)
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {}

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {}

        override fun onIceCandidate(candidate: IceCandidate) {
            // The ICE key carries the server URL, or empty when it is null; the receiver only
            // checks that the key exists and ignores its value.
            sendSignal(JSONObject()
                    .put(SignalKey.ICE.code, candidate.serverUrl ?: "")
                    .put("sdpMid", candidate.sdpMid)
                    .put("sdpMLineIndex", candidate.sdpMLineIndex)
                    .put("sdp", candidate.sdp)
                    .toString())
        }

        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {}

        override fun onAddStream(stream: MediaStream) {
            // The remote picture goes to the remote renderer; its visibility follows the status
            // signals of the other side.
            stream.videoTracks.firstOrNull()?.addSink(remoteView)
        }

        override fun onRemoveStream(stream: MediaStream?) {}

        override fun onDataChannel(dataChannel: DataChannel?) {}

        override fun onRenegotiationNeeded() {}
    }

    /**
     * Declared after peerConnectionObserver because property initializers run in order and the
     * client needs the observer object.
     */
    private val rtcClient = RTCClient(activity.application, peerConnectionObserver, fragment.turnCredentials)

    /**
     * Set only by endCall and never cleared; both processIncomingCallSignal and sendSignal check
     * it.
     */
    private var isEnded = false

    init {
        rtcClient.initSurfaceView(remoteView, false)
        rtcClient.initSurfaceView(localView, true)
        rtcClient.startLocalMediaCapture(localView)

        // Video is offered only in a video call that neither side has disallowed.
        val videoAllowed = isVideo && !isMeDisallowVideo && !isUserDisallowVideo
        // Both starting values are set before the listener is attached, so they neither call
        // setLocalVideo nor send a status. Local video starts off even when allowed.
        toggleVideo.isEnabled = videoAllowed
        toggleVideo.isChecked = false
        toggleVideo.setOnCheckedChangeListener { _, isChecked -> setLocalVideo(isChecked) }
        // The speaker toggle starts checked for video calls and unchecked for voice calls.
        // rtcClient.toggleSpeaker gets the same value directly, because the listener below is not
        // attached yet.
        toggleSpeaker.isChecked = isVideo
        rtcClient.toggleSpeaker(isVideo)
        toggleSpeaker.setOnCheckedChangeListener { _, isChecked -> rtcClient.toggleSpeaker(isChecked) }
        toggleMute.isChecked = false
        // toggleMic receives the inverse of the mute toggle, so checked passes false.
        toggleMute.setOnCheckedChangeListener { _, isChecked -> rtcClient.toggleMic(!isChecked) }
        btnCameraReverse.setOnClickListener {
            rtcClient.toggleCamera(localView, object : CameraVideoCapturer.CameraSwitchHandler {
                override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                    // The other side receives the new facing and sets its remote mirroring from
                    // it.
                    sendStatus()
                }

                override fun onCameraSwitchError(errorMessage: String?) {
                    Log.e(TAG, "toggleCamera() -> $errorMessage")
                }
            })
        }
        // The first argument picks the renderer: false for local, as in setLocalVideo, and true
        // for remote, as in status handling. Both start hidden until video is turned on or
        // reported.
        onRenderToggle(false, false)
        onRenderToggle(true, false)

        proximitySensor?.let { sensorManager?.registerListener(proximityListener, it, SensorManager.SENSOR_DELAY_NORMAL) }

        // Only the caller creates an offer; the callee waits for one in processIncomingCallSignal.
        if (isCaller) {
            rtcClient.call(object : AppSdpObserver() {
                override fun onCreateSuccess(description: SessionDescription?) {
                    description?.let { sendSessionDescription(it) }
                }

                override fun onCreateFailure(error: String?) {
                    Log.e(TAG, "call() -> onCreateFailure() -> $error")
                }
            })
        }
    }

    /**
     * Takes the text of one call_signal message from the other side. Text that is no JSON object,
     * or of no known kind, is logged and dropped.
     */
    fun processIncomingCallSignal(signal: String) {
        if (isEnded) return
        try {
            val json = JSONObject(signal)
            // Keys are tested in the order ICE, session, status, so an object holding several of
            // them is taken as the first match.
            when {
                // A missing sdpMid becomes an empty string and a missing index becomes 0, but a
                // missing sdp throws JSONException, which is caught below.
                json.has(SignalKey.ICE.code) -> onIceCandidateReceived(IceCandidate(
                        json.optString("sdpMid"),
                        json.optInt("sdpMLineIndex"),
                        json.getString("sdp")))
                json.has(SignalKey.SESSION.code) -> {
                    // The type text is uppercased before valueOf, so offer and OFFER both give
                    // OFFER. An unknown type throws IllegalArgumentException, which is logged
                    // below.
                    val description = SessionDescription(
                            SessionDescription.Type.valueOf(json.getString(SignalKey.SESSION.code).uppercase()),
                            json.getString("description"))
                    // Types other than offer and answer, such as PRANSWER, are only set as the
                    // remote description, and no answer is created.
                    when (description.type.name) {
                        SessionType.OFFER.name -> onOfferReceived(description)
                        SessionType.ANSWER.name -> onAnswerReceived(description)
                        else -> rtcClient.onRemoteSessionReceived(description)
                    }
                }
                json.has(RTCCallStatusKey.VIDEO_ENABLED.code) -> {
                    // Parsed from the whole signal text; a null result drops the status.
                    val status = statusAdapter.fromJson(signal) ?: return
                    // The remote picture is mirrored while the sender uses its front camera.
                    remoteView.setMirror(status.isVideoFrontFacing)
                    onRenderToggle(true, status.isVideoEnabled)
                }
                else -> Log.e(TAG, "processIncomingCallSignal() -> unknown signal = $signal")
            }
        } catch (e: JSONException) {
            Log.e(TAG, "processIncomingCallSignal() -> not a signal = $signal", e)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "processIncomingCallSignal() -> bad signal = $signal", e)
        }
    }

    override fun onConnectionEstablished() {
        // Tells the other side the camera state it should show from now on.
        sendStatus()
    }

    override fun onOfferReceived(description: SessionDescription) {
        // The remote offer must be set before the answer is created, since the answer is built
        // against it.
        rtcClient.onRemoteSessionReceived(description)
        rtcClient.answer(object : AppSdpObserver() {
            override fun onCreateSuccess(description: SessionDescription?) {
                description?.let { sendSessionDescription(it) }
            }

            override fun onCreateFailure(error: String?) {
                Log.e(TAG, "answer() -> onCreateFailure() -> $error")
            }
        })
    }

    override fun onAnswerReceived(description: SessionDescription) {
        // On the caller, this completes the offer-answer exchange started in init.
        rtcClient.onRemoteSessionReceived(description)
    }

    override fun onIceCandidateReceived(iceCandidate: IceCandidate) {
        rtcClient.addIceCandidate(iceCandidate)
    }

    /**
     * Stops capture and sound routing, closes the connection and releases both renderers. Later
     * signals are ignored.
     */
    fun endCall() {
        // A second call returns at once, so the sensor, listeners and client are released only
        // once.
        if (isEnded) return
        isEnded = true
        sensorManager?.unregisterListener(proximityListener)
        // Listeners are removed before the client is terminated, so toggles moved after the end no
        // longer reach it.
        toggleVideo.setOnCheckedChangeListener(null)
        toggleSpeaker.setOnCheckedChangeListener(null)
        toggleMute.setOnCheckedChangeListener(null)
        btnCameraReverse.setOnClickListener(null)
        rtcClient.terminateCall()
        localView.release()
        remoteView.release()
    }

    private fun setLocalVideo(enabled: Boolean) {
        // By the time this runs, toggleVideo.isChecked already holds the new value, so the status
        // sent below reports it.
        rtcClient.toggleVideo(enabled)
        onRenderToggle(false, enabled)
        sendStatus()
    }

    private fun sendSessionDescription(description: SessionDescription) {
        // The type is sent as its enum name, such as OFFER; the receiver uppercases it, so
        // differences in case are accepted.
        sendSignal(JSONObject()
                .put(SignalKey.SESSION.code, description.type.name)
                .put("description", description.description)
                .toString())
    }

    private fun sendStatus() {
        // Built at sending time from the toggle's current state and the client's current camera
        // facing.
        sendSignal(statusAdapter.toJson(RTCCallStatus(toggleVideo.isChecked, rtcClient.isFrontFacing)))
    }

    /**
     * Signals may be produced on WebRTC's own thread; the chat is always handed them on the UI
     * thread.
     */
    private fun sendSignal(signal: String) {
        if (isEnded) return
        activity.runOnUiThread { onSendCallSignal(signal) }
    }

    companion object {
        private val TAG = RTCHandler::class.java.simpleName
    }
}
