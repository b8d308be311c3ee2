package app.chat.ui;

import android.view.View;

import com.skydoves.balloon.Balloon;

import n.a.a.a;

/**
 * Long press on a chat item: runs the optional callback, then the balloon, if set, for the anchor
 * view.
 */
public final class BalloonLongClickListener implements View.OnLongClickListener {
    public final a callback;
    public final m.r.c.s_2 balloonRef;
    public final View anchorView;

    public BalloonLongClickListener(a callback, m.r.c.s_2 balloonRef, View anchorView) {
        this.callback = callback;
        this.balloonRef = balloonRef;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onLongClick(View view) {
        a callback = this.callback;
        m.r.c.s_2 balloonRef = this.balloonRef;
        View anchorView = this.anchorView;
        m.r.c.Intrinsics.e(balloonRef, "$balloon");
        m.r.c.Intrinsics.e(anchorView, "$v");
        if (callback != null) {
            callback.d();
        }
        // The balloon reference may still be empty; the press is consumed either way.
        Balloon balloon = (Balloon) balloonRef.f;
        if (balloon != null) {
            Balloon.s(balloon, anchorView, 0, 0, 6);
        }
        // Returning true consumes the long press even when nothing was shown.
        return true;
    }
}
