/*
 * Info listener for the register screen's landing video. It logs every info code and, once the
 * first video frame renders, removes the videoLanding background.
 */
package app.register;

import android.media.MediaPlayer;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;


public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final RegisterFragment fragment;
    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        RegisterFragment fragment = this.fragment;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        Log.i(RegisterFragment.TAG, "onInfo, what = " + Integer.valueOf(what));
        // 3: video rendering has started, drop the placeholder background
        if (what == 3) {
            fragment.getBinding().videoLanding.setBackgroundResource(0);
        }
        // Returning true tells MediaPlayer the info was handled, and this happens for every code,
        // not only 3.
        return true;
    }
    public PlayerInfoListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }
}
