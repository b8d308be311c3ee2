/*
 * When the media player is prepared, this makes playback loop and attaches an info listener bound
 * to the register fragment.
 */
package app.register;

import android.media.MediaPlayer;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    public final RegisterFragment fragment;

    public LoopingPlayerListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        RegisterFragment registerFragment = fragment;
        player.setLooping(true);
        player.setOnInfoListener(new PlayerInfoListener(registerFragment));
    }
}
