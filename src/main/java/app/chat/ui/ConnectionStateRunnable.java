/*
 * Runnable that holds a peer connection state taken at construction. When run, it hides the first
 * overlay and shows the second in the wrapper fragment's layout for the states at ordinals 1 to 3,
 * and leaves both overlays unchanged for any other state.
 */
package app.chat.ui;

import com.tordatix.helium.chat.ChatWrapperFragment;

import app.databinding.MainLayoutBinding;

import org.webrtc.PeerConnection;

public final class ConnectionStateRunnable
        implements Runnable {
    public final PeerConnection.PeerConnectionState state;
    public final ChatWrapperFragment chatFragment;

    public ConnectionStateRunnable(PeerConnection.PeerConnectionState peerConnectionState, ChatWrapperFragment chatWrapperFragment) {
        this.state = peerConnectionState;
        this.chatFragment = chatWrapperFragment;
    }

    @Override
    public void run() {
        PeerConnection.PeerConnectionState peerConnectionState = this.state;
        ChatWrapperFragment chatWrapperFragment = this.chatFragment;
        // The check depends on the enum's declaration order, so it selects states by position
        // rather than by name.
        int ordinal = peerConnectionState.ordinal();
        // Only the states at ordinals 1 to 3 swap the overlays.
        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            return;
        }
        MainLayoutBinding binding = chatWrapperFragment.binding;
        binding.firstOverlay.setVisibility(8);
        binding = chatWrapperFragment.binding;
        binding.secondOverlay.setVisibility(0);
    }
}
