/*
 * Wraps one WebRTC peer connection for an Android call. Construction initializes the native
 * library, while the factory, front camera capturer and peer connection are built lazily on first
 * use. Signalling code drives offer and answer creation, remote descriptions and ICE candidates.
 * startLocalMediaCapture must run before toggleMic or toggleVideo because it assigns the lateinit
 * tracks, and it also stores the AudioManager used by the speaker, mic and terminate methods.
 * Every renderer, codec and capture surface shares rootEglBase, which terminateCall releases along
 * with the disposed connection, so an instance serves a single call.
 */
package com.tordatix.helium.chat.webrtc

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.util.Log
import com.tordatix.helium.datamodel.TurnCredentials
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * The observer receives the peer connection's ICE, stream and state events. A non-null
 * turnCredentials adds one TURN entry to the STUN list when the connection is built.
 */
class RTCClient(
    context: Context,
    observer: PeerConnection.Observer,
    private var turnCredentials: TurnCredentials?
) {

    companion object {
        private const val LOCAL_TRACK_ID_AUDIO = "local_track_a"
        private const val LOCAL_TRACK_ID = "local_track"
        private const val LOCAL_STREAM_ID = "local_track"
        private val TAG = RTCClient::class.java.simpleName
    }

    /**
     * Assigned only in startLocalMediaCapture, so toggleMic before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localAudioTrack: AudioTrack
    /**
     * One EGL context shared by the decoder, the encoder, every SurfaceViewRenderer and the
     * capture SurfaceTextureHelper, so frames can pass between them as textures.
     */
    private val rootEglBase: EglBase = EglBase.create()

    /**
     * Kotlin runs initializers in declaration order, so PeerConnectionFactory.initialize runs
     * before any lazy factory access can happen.
     */
    init {
        initPeerConnectionFactory(context)
    }

    private val iceServer = listOf(
        PeerConnection.IceServer.builder(
            listOf(
                "stun:stun.l.google.com:19302",
                "stun:stun1.l.google.com:19302",
                "stun:stun2.l.google.com:19302",
                "stun:stun3.l.google.com:19302",
                "stun:stun4.l.google.com:19302"
            )
        ).createIceServer()
    )

    /**
     * Lazy, so the factory is built only after the init block has initialized the library.
     */
    private val peerConnectionFactory: PeerConnectionFactory by lazy { buildPeerConnectionFactory() }
    /**
     * Creating this throws IllegalStateException when no front-facing Camera2 device exists, at
     * whichever call first touches it.
     */
    private val videoCapturer: CameraVideoCapturer by lazy { getVideoCapturer(context) }
    private val localVideoSource: VideoSource by lazy { peerConnectionFactory.createVideoSource(false) }
    private lateinit var localVideoTrack: VideoTrack
    /**
     * Nullable because createPeerConnection may return null; every public method uses ?. and
     * silently does nothing in that case.
     */
    private val peerConnection: PeerConnection? by lazy { buildPeerConnection(observer) }
    private var localStream: MediaStream? = null
    /**
     * Drives mirroring of the local preview and is flipped on each successful camera switch.
     */
    var isFrontFacing = true
    /**
     * Nullable because the detection in startLocalMediaCapture goes through nullable AudioManager
     * calls; false until that method runs.
     */
    var isHeadsetConnected: Boolean? = false

    /**
     * Legacy key-value constraints are passed to the factory as mandatory, with DTLS-SRTP key
     * agreement as the only optional entry.
     */
    private fun buildPeerConnection(observer: PeerConnection.Observer): PeerConnection? {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("IceTransports", "all"))
            mandatory.add(MediaConstraints.KeyValuePair("googHighBitrate", "false"))
            mandatory.add(MediaConstraints.KeyValuePair("googVeryHighBitrate", "false"))
            mandatory.add(MediaConstraints.KeyValuePair("googImprovedWifiBwe", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googCpuOveruseDetection", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googCpuOveruseEncodeUsage", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googCpuOveruseThreshold", "85"))
            mandatory.add(MediaConstraints.KeyValuePair("googCpuUnderuseThreshold", "55"))
            mandatory.add(MediaConstraints.KeyValuePair("googScreencastMinBitrate", "400"))
            mandatory.add(MediaConstraints.KeyValuePair("googPayloadPadding", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googSkipEncodingUnusedStreams", "true"))

            optional.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        }
        // Without credentials only the STUN list is used. Otherwise a copy gets the TURN server
        // appended, so the shared iceServer list is never changed.
        return if (turnCredentials == null) {
            peerConnectionFactory.createPeerConnection(iceServer, constraints, observer)
        } else {
            val newIceSever = iceServer.toMutableList()
            newIceSever.add(
                PeerConnection.IceServer(
                    turnCredentials?.server,
                    turnCredentials?.username,
                    turnCredentials?.password
                )
            )
            peerConnectionFactory.createPeerConnection(newIceSever, constraints, observer)
        }
    }

    /**
     * Uses the shared EGL context for hardware video codecs; DefaultVideoEncoderFactory's two
     * flags enable the Intel VP8 encoder and H.264 High Profile.
     */
    private fun buildPeerConnectionFactory(): PeerConnectionFactory {
        return PeerConnectionFactory
            .builder()
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(rootEglBase.eglBaseContext))
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    rootEglBase.eglBaseContext,
                    true,
                    true
                )
            )
            .setOptions(PeerConnectionFactory.Options().apply {
                // The network monitor is disabled, so the factory does not watch for network
                // changes itself.
                disableNetworkMonitor = true
            })
            .createPeerConnectionFactory()
    }

    /**
     * Must run once before any PeerConnectionFactory is built; the init block guarantees this for
     * this class.
     */
    private fun initPeerConnectionFactory(context: Context) {
        val options = PeerConnectionFactory
            .InitializationOptions
            .builder(context)
            .setEnableInternalTracer(true)
            .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
            .setFieldTrials("WebRTC-AllowMACBasedIPv6/Enabled/")
            .createInitializationOptions()
        PeerConnectionFactory.initialize(options)
    }

    /**
     * Requests width 192, height 144 at 30 frames per second; the camera may choose the closest
     * supported format.
     */
    private fun startVideoCapture() {
        // 144p
        videoCapturer.startCapture(192, 144, 30)
    }

    /**
     * Takes the first front-facing name Camera2 reports, with no camera events handler.
     */
    private fun getVideoCapturer(context: Context) =
        Camera2Enumerator(context).run {
            deviceNames.find {
                isFrontFacing(it)
            }?.let {
                createCapturer(it, null)
            } ?: throw IllegalStateException()
        }

    /**
     * The delegated SdpObserver forwards onCreateFailure, onSetSuccess and onSetFailure to the
     * caller, and only onCreateSuccess is intercepted.
     */
    private fun PeerConnection.call(sdpObserver: SdpObserver) {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))
        }
        createOffer(object : SdpObserver by sdpObserver {
            override fun onCreateSuccess(desc: SessionDescription?) {
                // The created offer becomes the local description before the caller is notified
                setLocalDescription(object : SdpObserver {
                    override fun onSetFailure(p0: String?) {
                        Log.d(TAG, "create Offer onSetFailure = $p0")
                    }

                    override fun onSetSuccess() {
                        Log.d(TAG, "create Offer onSetSuccess")
                    }

                    override fun onCreateSuccess(p0: SessionDescription?) {
                        Log.d(TAG, "create Offer onCreateSuccess ${p0?.type}")
                    }

                    override fun onCreateFailure(p0: String?) {
                        Log.d(TAG, "create Offer onCreateFailure $p0")
                    }
                }, desc)
                sdpObserver.onCreateSuccess(desc)
            }
        }, constraints)
    }

    /**
     * Mirrors call but creates an answer, so a remote offer must already be set through
     * onRemoteSessionReceived.
     */
    private fun PeerConnection.answer(sdpObserver: SdpObserver) {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))
        }
        createAnswer(object : SdpObserver by sdpObserver {
            override fun onCreateSuccess(desc: SessionDescription?) {
                // The created answer becomes the local description before the caller is notified
                setLocalDescription(object : SdpObserver {
                    override fun onSetFailure(p0: String?) {
                        Log.d(TAG, "create Answer onSetFailure = $p0")
                    }

                    override fun onSetSuccess() {
                        Log.d(TAG, "create Answer onSetSuccess")
                    }

                    override fun onCreateSuccess(p0: SessionDescription?) {
                        Log.d(TAG, "create Answer onCreateSuccess ${p0?.type}")
                    }

                    override fun onCreateFailure(p0: String?) {
                        Log.d(TAG, "create Answer onCreateFailure $p0")
                    }
                }, desc)
                sdpObserver.onCreateSuccess(desc)
            }
        }, constraints)
    }

    /**
     * Both return null without doing anything when no peer connection could be built.
     */
    fun call(sdpObserver: SdpObserver) = peerConnection?.call(sdpObserver)
    fun answer(sdpObserver: SdpObserver) = peerConnection?.answer(sdpObserver)

    /**
     * Candidates are forwarded as they arrive; the boolean result of addIceCandidate is ignored.
     */
    fun addIceCandidate(candidate: IceCandidate) {
        peerConnection?.addIceCandidate(candidate)
    }

    /**
     * Mirroring follows the camera direction, so a front camera preview looks like a mirror. init
     * must run before the view receives frames.
     */
    fun initSurfaceView(view: SurfaceViewRenderer, frontFacing: Boolean) {
        isFrontFacing = frontFacing
        view.apply {
            setMirror(isFrontFacing)
            setEnableHardwareScaler(true)
            init(rootEglBase.eglBaseContext, null)
        }
    }

    /**
     * Set by startLocalMediaCapture. Until then every audio routing call below is a no-op because
     * of the ?. calls.
     */
    private var audioManager: AudioManager? = null

    /**
     * The description is dropped when it has the same type as the one already applied. For
     * example, a repeated OFFER after an OFFER was set is only logged. When no remote description
     * exists yet, null differs from any type, so the description is applied.
     */
    fun onRemoteSessionReceived(sessionDescription: SessionDescription) {
        if (peerConnection?.remoteDescription?.type != sessionDescription.type) {
            peerConnection?.setRemoteDescription(object : SdpObserver {
                override fun onSetFailure(p0: String?) {
                    Log.e(TAG, "onRemoteSessionReceived() -> onSetFailure() -> p0 = $p0")
                }

                override fun onSetSuccess() {
                    Log.d(TAG, "onRemoteSessionReceived() -> onSetSuccess()")
                }

                override fun onCreateSuccess(p0: SessionDescription?) {
                    Log.d(TAG, "onRemoteSessionReceived() -> onCreateSuccess() -> p0 = ${p0?.type}")
                }

                override fun onCreateFailure(p0: String?) {
                    Log.d(TAG, "onRemoteSessionReceived() -> onCreateFailure() -> p0 = $p0")
                }

            }, sessionDescription)
        } else {
            Log.e(
                TAG,
                "onRemoteSessionReceived() -> currentSessionDesc.type == sessionDescription.type"
            )
        }
    }

    /**
     * Sets up call audio routing, builds the audio and video tracks, starts the camera and adds
     * one local stream to the peer connection. Calling it twice would initialize and start the
     * same capturer again.
     */
    fun startLocalMediaCapture(
        localVideoOutput: SurfaceViewRenderer,
        enableAudioProcessing: Boolean = true,
        audioConstraints: MediaConstraints = MediaConstraints()
    ) {
        audioManager = localVideoOutput.context.getSystemService(
                Context.AUDIO_SERVICE
            ) as AudioManager
            // API 26 and up also counts USB headsets. API 23 to 25 checks wired and Bluetooth SCO
            // devices, and older releases only know whether a wired headset is on.
            isHeadsetConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val devices =
                        audioManager?.getDevices(AudioManager.GET_DEVICES_ALL)
                    devices?.any {
                        it.type in listOf(
                            AudioDeviceInfo.TYPE_WIRED_HEADSET,
                            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                            AudioDeviceInfo.TYPE_USB_HEADSET
                        )
                    }
                } else {
                    val devices =
                        audioManager?.getDevices(AudioManager.GET_DEVICES_ALL)
                    devices?.any {
                        it.type in listOf(
                            AudioDeviceInfo.TYPE_WIRED_HEADSET,
                            AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        )
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                audioManager?.isWiredHeadsetOn
            }
            // Communication mode with the speaker off routes audio to the earpiece unless
            // Bluetooth SCO is started next.
            audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager?.isSpeakerphoneOn = false
            // SCO is requested only when a headset was detected and the system allows SCO outside
            // a phone call.
            if (isHeadsetConnected == true && audioManager?.isBluetoothScoAvailableOffCall == true) {
                audioManager?.isBluetoothScoOn = true
                audioManager?.startBluetoothSco()
            }
            audioManager?.isMicrophoneMute = false
        // These constraints are added to the caller's object, so passing the same MediaConstraints
        // twice adds duplicate entries. The default argument is a fresh object each call.
        if(enableAudioProcessing){
            audioConstraints.apply {
                optional.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "true"))
                optional.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
                optional.add(MediaConstraints.KeyValuePair("echoCancellation", "true"))
                optional.add(MediaConstraints.KeyValuePair("googEchoCancellation2", "true"))
                optional.add(MediaConstraints.KeyValuePair("googDAEchoCancellation", "true"))
            }
        }
        localAudioTrack =
            peerConnectionFactory.createAudioTrack(LOCAL_TRACK_ID_AUDIO, peerConnectionFactory.createAudioSource(audioConstraints))
        localAudioTrack.setEnabled(true)

        // The helper thread is named after the calling thread; frames arrive as textures in the
        // shared EGL context.
        val surfaceTextureHelper =
            SurfaceTextureHelper.create(
                Thread.currentThread().name,
                rootEglBase.eglBaseContext
            )
        // The capturer must be initialized with the video source's observer before startCapture,
        // or frames have nowhere to go.
        videoCapturer.initialize(
            surfaceTextureHelper,
            localVideoOutput.context,
            localVideoSource.capturerObserver
        )
        startVideoCapture()
        localVideoTrack =
            peerConnectionFactory.createVideoTrack(LOCAL_TRACK_ID, localVideoSource)
        // The local preview receives frames straight from the track, separate from what is sent to
        // the peer.
        localVideoTrack.addSink(localVideoOutput)

        localStream = peerConnectionFactory.createLocalMediaStream(LOCAL_STREAM_ID)
        // The call starts with camera video turned off while capture keeps running;
        // toggleVideo(true) turns it on.
        localVideoTrack.setEnabled(false)
        localStream?.addTrack(localVideoTrack)
        localStream?.addTrack(localAudioTrack)

        // The stream must be added before call or answer runs, so its tracks appear in the offer
        // or answer.
        peerConnection?.addStream(localStream)
    }
    /**
     * Restores normal audio routing first, then stops the camera, detaches the stream, and closes
     * and then disposes the connection. The lazy peerConnection is not rebuilt afterwards, and the
     * shared EGL context is released last once nothing uses it.
     */
    fun terminateCall(){
        audioManager?.isSpeakerphoneOn = false
        if(audioManager?.isBluetoothScoOn == true) {
            audioManager?.stopBluetoothSco()
            audioManager?.isBluetoothScoOn = false
        }
        audioManager?.isMicrophoneMute = false
        audioManager?.mode = AudioManager.MODE_NORMAL
        audioManager?.abandonAudioFocus(null)
        videoCapturer.stopCapture()
        localStream?.let { peerConnection?.removeStream(it) }
        peerConnection?.close()
        peerConnection?.dispose()
        rootEglBase.release()
        rootEglBase.releaseSurface()
    }

    /**
     * isFrontFacing is flipped rather than set from the reported camera. That keeps mirroring
     * correct only while it started in sync with the real camera.
     */
    fun toggleCamera(localSurfaceViewRenderer: SurfaceViewRenderer,callback: CameraVideoCapturer.CameraSwitchHandler) {
        videoCapturer.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler{
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                isFrontFacing = !isFrontFacing
                localSurfaceViewRenderer.setMirror(isFrontFacing)
                callback.onCameraSwitchDone(isFrontCamera)
            }
            override fun onCameraSwitchError(errorMessage: String){
                callback.onCameraSwitchError(errorMessage)
            }
        })
    }

    /**
     * Disables the track and also mutes the system microphone, so both must be re-enabled
     * together, which passing true does.
     */
    fun toggleMic(enabled: Boolean) {
        localAudioTrack.setEnabled(enabled)
        audioManager?.isMicrophoneMute = !enabled
    }

    /**
     * Returns early when the speaker state already matches. Turning the speaker on drops Bluetooth
     * SCO, and turning it off starts SCO whenever it is available off call, even without a
     * detected headset.
     */
    fun toggleSpeaker(speakerOn: Boolean) {
        if(audioManager?.isSpeakerphoneOn == speakerOn) return
        if(speakerOn){
            if(audioManager?.isBluetoothScoOn == true) {
                audioManager?.stopBluetoothSco()
                audioManager?.isBluetoothScoOn = false
            }
        }else{
            if (audioManager?.isBluetoothScoAvailableOffCall == true) {
                audioManager?.isBluetoothScoOn = true
                audioManager?.startBluetoothSco()
            }
        }
        audioManager?.isSpeakerphoneOn = speakerOn
    }

    /**
     * setEnabled returns whether the native track accepted the change; the result is only logged,
     * and the lateinit track must already exist.
     */
    fun toggleVideo(enabled: Boolean) {
        if(enabled) {
            if(localVideoTrack.setEnabled(true)) Log.d("RTCCLient,", "enabled video successfully")
            else Log.d("RTCCLient,", "failed enabling video")
        }
        else {
            if(localVideoTrack.setEnabled(false)) Log.d("RTCCLient,", "disabled video successfully")
            else Log.d("RTCCLient,", "failed disabling video")
        }

    }
}
