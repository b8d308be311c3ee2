/*
 * Stand-in for org.webrtc.PeerConnection (WebRTC's Android API; the served package needs its
 * native media engine, which does not load under Robolectric); not the real library. No media
 * flows, but the signalling does, through the app's own code:
 *  - createOffer/createAnswer hand the observer a session description (an SDP with one audio
 *    and/or video section per local track or OfferToReceive* constraint, or per section of the
 *    remote offer); createAnswer before a remote offer fails, as with the original;
 *  - setLocalDescription/setRemoteDescription record the description, follow the signalling
 *    states (a description that does not fit the state fails) and report success;
 *  - after the first local description the connection gathers one host candidate per section
 *    and reports each with onIceCandidate, then the gathering as COMPLETE;
 *  - a remote description with sections the other side sends makes a remote stream with a track
 *    per section, reported with onAddStream and onAddTrack;
 *  - addIceCandidate (after the remote description) records the candidate; once both
 *    descriptions are set the connection reports CHECKING/CONNECTING, and CONNECTED when a remote
 *    candidate is known; close() reports CLOSED.
 * Every callback is posted to the main looper, in order (the original calls back on its
 * signalling thread).
 */
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public static class IceServer {
        @Deprecated
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;

        @Deprecated
        public IceServer(String uri) {
            this(uri, "", "");
        }

        @Deprecated
        public IceServer(String uri, String username, String password) {
            this(uri, Collections.singletonList(uri), username, password);
        }

        private IceServer(String uri, List<String> urls, String username, String password) {
            if (uri == null || urls == null || urls.isEmpty()) {
                throw new IllegalArgumentException("uri == null || urls == null || urls.isEmpty()");
            }
            this.uri = uri;
            this.urls = urls;
            // A null username or password becomes empty in this stub, whereas the library throws
            // IllegalArgumentException. The library also rejects a null entry in urls, which this
            // stub lets through.
            this.username = username == null ? "" : username;
            this.password = password == null ? "" : password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }

        /**
         * This stub's builder sets only username and password. The library's builder also sets a
         * TLS certificate policy, hostname, ALPN protocols and elliptic curves, which its
         * IceServer then carries.
         */
        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls.get(0), urls, username, password);
            }
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This stub stores iceServers and constraints but never reads them. The library gathers
     * server-reflexive and relay candidates through these servers, while this stub makes only one
     * loopback host candidate per media section.
     */
    private final List<IceServer> iceServers;
    private final MediaConstraints constraints;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final long sessionId = Math.abs(RANDOM.nextLong() % 1_000_000_000_000L);
    private final String iceUfrag = randomToken(4);
    private final String icePwd = randomToken(24);
    private int sessionVersion = 1;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private MediaStream remoteStream;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private boolean closed;
    private volatile boolean disposed;

    PeerConnection(List<IceServer> iceServers, MediaConstraints constraints, Observer observer) {
        this.iceServers = new ArrayList<>(iceServers);
        this.constraints = constraints;
        this.observer = observer;
    }

    private void post(Runnable runnable) {
        handler.post(() -> {
            if (!disposed) runnable.run();
        });
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public synchronized PeerConnectionState connectionState() {
        return connectionState;
    }

    public synchronized IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints offerConstraints) {
        if (closed) {
            post(() -> sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed."));
            return;
        }
        List<String> kinds = new ArrayList<>();
        if (hasLocalTrack(MediaStreamTrack.AUDIO_TRACK_KIND) || "true".equals(find(offerConstraints, "OfferToReceiveAudio"))) {
            kinds.add(MediaStreamTrack.AUDIO_TRACK_KIND);
        }
        if (hasLocalTrack(MediaStreamTrack.VIDEO_TRACK_KIND) || "true".equals(find(offerConstraints, "OfferToReceiveVideo"))) {
            kinds.add(MediaStreamTrack.VIDEO_TRACK_KIND);
        }
        final SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, buildSdp(kinds, true));
        post(() -> sdpObserver.onCreateSuccess(offer));
    }

    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints answerConstraints) {
        if (closed || remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER
                || signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            post(() -> sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription."));
            return;
        }
        List<String> kinds = new ArrayList<>();
        for (String[] section : sections(remoteDescription.description)) kinds.add(section[0]);
        final SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, buildSdp(kinds, false));
        post(() -> sdpObserver.onCreateSuccess(answer));
    }

    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState next = nextState(sdp, true);
        if (next == null) {
            final String error = "Failed to set local " + (sdp == null ? "null" : sdp.type.canonicalForm())
                    + " sdp: Called in wrong state: " + signalingState;
            post(() -> sdpObserver.onSetFailure(error));
            return;
        }
        boolean first = localDescription == null;
        localDescription = sdp;
        post(sdpObserver::onSetSuccess);
        changeSignalingState(next);
        if (first) gatherCandidates(sdp);
        updateConnection();
    }

    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState next = nextState(sdp, false);
        if (next == null) {
            final String error = "Failed to set remote " + (sdp == null ? "null" : sdp.type.canonicalForm())
                    + " sdp: Called in wrong state: " + signalingState;
            post(() -> sdpObserver.onSetFailure(error));
            return;
        }
        // Any text is accepted here, since this stub never parses the SDP as a whole. The library
        // reports onSetFailure for SDP it cannot parse.
        remoteDescription = sdp;
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("a=candidate:")) remoteCandidates.add(new IceCandidate("0", 0, line.substring(2)));
        }
        post(sdpObserver::onSetSuccess);
        changeSignalingState(next);
        addRemoteStream(sdp);
        updateConnection();
    }

    /** False when there is no remote description yet or the connection is closed. */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null || candidate == null) return false;
        remoteCandidates.add(candidate);
        updateConnection();
        return true;
    }

    public synchronized boolean removeIceCandidates(IceCandidate[] candidates) {
        if (closed) return false;
        for (IceCandidate candidate : candidates) {
            for (int i = remoteCandidates.size() - 1; i >= 0; i--) {
                if (remoteCandidates.get(i).sdp.equals(candidate.sdp)) remoteCandidates.remove(i);
            }
        }
        return true;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (closed || localStreams.contains(stream)) return false;
        localStreams.add(stream);
        post(observer::onRenegotiationNeeded);
        return true;
    }

    public synchronized void removeStream(MediaStream stream) {
        if (localStreams.remove(stream) && !closed) post(observer::onRenegotiationNeeded);
    }

    public synchronized void close() {
        if (closed) return;
        closed = true;
        signalingState = SignalingState.CLOSED;
        iceConnectionState = IceConnectionState.CLOSED;
        connectionState = PeerConnectionState.CLOSED;
        post(() -> {
            observer.onSignalingChange(SignalingState.CLOSED);
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
            observer.onStandardizedIceConnectionChange(IceConnectionState.CLOSED);
            observer.onConnectionChange(PeerConnectionState.CLOSED);
        });
    }

    /**
     * The library's dispose also removes and disposes each local stream and frees its senders,
     * receivers and transceivers. This stub only closes, and the disposed flag then drops
     * callbacks still queued.
     */
    public void dispose() {
        close();
        disposed = true;
    }

    // ---- the stand-in's signalling machinery ----

    private static String find(MediaConstraints constraints, String key) {
        return constraints == null ? null : constraints.find(key);
    }

    private boolean hasLocalTrack(String kind) {
        for (MediaStream stream : localStreams) {
            if (kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND) ? !stream.audioTracks.isEmpty() : !stream.videoTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private SignalingState nextState(SessionDescription sdp, boolean local) {
        if (closed || sdp == null || sdp.type == null) return null;
        switch (sdp.type) {
            case OFFER:
                if (local && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_LOCAL_OFFER)) {
                    return SignalingState.HAVE_LOCAL_OFFER;
                }
                if (!local && (signalingState == SignalingState.STABLE || signalingState == SignalingState.HAVE_REMOTE_OFFER)) {
                    return SignalingState.HAVE_REMOTE_OFFER;
                }
                return null;
            case PRANSWER:
                if (local && signalingState == SignalingState.HAVE_REMOTE_OFFER) return SignalingState.HAVE_LOCAL_PRANSWER;
                if (!local && signalingState == SignalingState.HAVE_LOCAL_OFFER) return SignalingState.HAVE_REMOTE_PRANSWER;
                return null;
            case ANSWER:
                if (local && (signalingState == SignalingState.HAVE_REMOTE_OFFER || signalingState == SignalingState.HAVE_LOCAL_PRANSWER)) {
                    return SignalingState.STABLE;
                }
                if (!local && (signalingState == SignalingState.HAVE_LOCAL_OFFER || signalingState == SignalingState.HAVE_REMOTE_PRANSWER)) {
                    return SignalingState.STABLE;
                }
                return null;
            default: // ROLLBACK
                return signalingState == SignalingState.STABLE ? null : SignalingState.STABLE;
        }
    }

    private void changeSignalingState(final SignalingState next) {
        if (next == signalingState) return;
        signalingState = next;
        post(() -> observer.onSignalingChange(next));
    }

    private void gatherCandidates(SessionDescription sdp) {
        iceGatheringState = IceGatheringState.GATHERING;
        final List<IceCandidate> candidates = new ArrayList<>();
        List<String[]> sections = sections(sdp.description);
        for (int i = 0; i < sections.size(); i++) {
            int port = 50000 + RANDOM.nextInt(10000);
            candidates.add(new IceCandidate(sections.get(i)[1], i, "candidate:" + (1000000000L + RANDOM.nextInt(1000000000))
                    + " 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0 ufrag " + iceUfrag + " network-id 1"));
        }
        iceGatheringState = IceGatheringState.COMPLETE;
        post(() -> {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            for (IceCandidate candidate : candidates) observer.onIceCandidate(candidate);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    private void addRemoteStream(SessionDescription sdp) {
        if (remoteStream != null) return;
        String streamId = "remote_stream";
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("a=msid-semantic:")) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 3) streamId = parts[parts.length - 1];
            }
        }
        MediaStream stream = new MediaStream(streamId);
        final List<RtpReceiver> receivers = new ArrayList<>();
        for (String[] section : sections(sdp.description)) {
            String direction = section[2];
            if (!direction.equals("sendrecv") && !direction.equals("sendonly")) continue;
            // This stub builds track ids from the stream id, kind and mid. The library takes them
            // from the section's msid attributes.
            String trackId = streamId + "_" + section[0] + section[1];
            MediaStreamTrack track;
            if (section[0].equals(MediaStreamTrack.AUDIO_TRACK_KIND)) {
                AudioTrack audio = new AudioTrack(trackId);
                stream.addTrack(audio);
                track = audio;
            } else {
                VideoTrack video = new VideoTrack(trackId);
                stream.addTrack(video);
                track = video;
            }
            receivers.add(new RtpReceiver(trackId, track));
        }
        if (receivers.isEmpty()) return;
        remoteStream = stream;
        final MediaStream added = stream;
        post(() -> {
            observer.onAddStream(added);
            for (RtpReceiver receiver : receivers) observer.onAddTrack(receiver, new MediaStream[]{added});
        });
    }

    private void updateConnection() {
        if (closed || localDescription == null || remoteDescription == null || signalingState != SignalingState.STABLE) return;
        if (iceConnectionState == IceConnectionState.NEW) {
            iceConnectionState = IceConnectionState.CHECKING;
            connectionState = PeerConnectionState.CONNECTING;
            post(() -> {
                observer.onIceConnectionChange(IceConnectionState.CHECKING);
                observer.onStandardizedIceConnectionChange(IceConnectionState.CHECKING);
                observer.onConnectionChange(PeerConnectionState.CONNECTING);
            });
        }
        if (iceConnectionState == IceConnectionState.CHECKING && !remoteCandidates.isEmpty()) {
            iceConnectionState = IceConnectionState.CONNECTED;
            connectionState = PeerConnectionState.CONNECTED;
            post(() -> {
                observer.onIceConnectionReceivingChange(true);
                observer.onIceConnectionChange(IceConnectionState.CONNECTED);
                observer.onStandardizedIceConnectionChange(IceConnectionState.CONNECTED);
                observer.onConnectionChange(PeerConnectionState.CONNECTED);
            });
        }
    }

    /** The media sections of an SDP: {kind, mid, direction} each. */
    private static List<String[]> sections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        String[] current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                String kind = line.substring(2).split(" ")[0];
                current = new String[]{kind, String.valueOf(sections.size()), "sendrecv"};
                sections.add(current);
            } else if (current != null && line.startsWith("a=mid:")) {
                current[1] = line.substring(6).trim();
            } else if (current != null && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                    || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                current[2] = line.substring(2);
            }
        }
        return sections;
    }

    private String buildSdp(List<String> kinds, boolean offer) {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n")
                .append("o=- ").append(sessionId).append(' ').append(sessionVersion++).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        for (int i = 0; i < kinds.size(); i++) bundle.append(' ').append(i);
        sdp.append(bundle).append("\r\n");
        String streamId = localStreams.isEmpty() ? "-" : localStreams.get(0).getId();
        sdp.append("a=msid-semantic: WMS ").append(streamId).append("\r\n");
        for (int i = 0; i < kinds.size(); i++) {
            String kind = kinds.get(i);
            boolean audio = kind.equals(MediaStreamTrack.AUDIO_TRACK_KIND);
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(audio ? "111" : "96").append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=fingerprint:sha-256 ").append(fingerprint()).append("\r\n")
                    .append("a=setup:").append(offer ? "actpass" : "active").append("\r\n")
                    .append("a=mid:").append(i).append("\r\n")
                    .append(hasLocalTrack(kind) ? "a=sendrecv" : "a=recvonly").append("\r\n")
                    .append("a=rtcp-mux\r\n")
                    .append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }

    /**
     * The library's fingerprint is a hash of its DTLS certificate. This stub derives the 32 bytes
     * from sessionId with a 64-bit linear congruential step, so it matches no certificate and
     * stays the same for the life of the connection.
     */
    private String fingerprint() {
        StringBuilder out = new StringBuilder();
        long seed = sessionId;
        for (int i = 0; i < 32; i++) {
            if (i > 0) out.append(':');
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            out.append(String.format(Locale.ROOT, "%02X", (seed >>> 56) & 0xFF));
        }
        return out.toString();
    }

    private static String randomToken(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) token.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return token.toString();
    }
}
