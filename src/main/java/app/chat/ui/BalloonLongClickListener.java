/*
 * Shows an optional FancyShowCaseView on long press, then shows the balloon held in the shared
 * ObjectRef above the anchor view. The press is always reported as consumed.
 */
package app.chat.ui;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import me.toptas.fancyshowcase.FancyShowCaseView;

public final class BalloonLongClickListener implements View.OnLongClickListener {
    public final FancyShowCaseView callback;
    /**
     * The balloon is read from the ref at press time, not when the listener is built, so a balloon
     * assigned to the ref later is still shown.
     */
    public final Ref.ObjectRef balloonRef;
    public final View anchorView;

    public BalloonLongClickListener(FancyShowCaseView callback, Ref.ObjectRef balloonRef, View anchorView) {
        this.callback = callback;
        this.balloonRef = balloonRef;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onLongClick(View view) {
        FancyShowCaseView callback = this.callback;
        Ref.ObjectRef balloonRef = this.balloonRef;
        View anchorView = this.anchorView;
        // These checks throw when the ref or the anchor is null; the showcase callback may be null
        // and is then skipped.
        Intrinsics.checkNotNullParameter(balloonRef, "$balloon");
        Intrinsics.checkNotNullParameter(anchorView, "$v");
        if (callback != null) {
            callback.show();
        }
        Balloon balloon = (Balloon) balloonRef.element;
        if (balloon != null) {
            balloon.showAlignTop(anchorView);
        }
        // Returning true tells the view that the long click was consumed.
        return true;
    }
}
