/*
 * Runs a one-shot bubble animation when its dialog is shown, using three bubble views read from
 * the fragment. Traced from the delays and durations, the timeline is: small fade 0–200 ms, medium
 * 200–400 ms, large 400–600 ms, then a 1000 ms wait and the pop at 1600–1800 ms. After that, the
 * listener built on the dialog is told the set has ended.
 */
package app.ui.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HeliumPopAnimator implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public final HeliumPopDialogFragment fragment;

    public HeliumPopAnimator(HeliumPopDialogFragment heliumPopDialogFragment, Dialog dialog) {
        this.fragment = heliumPopDialogFragment;
        this.dialog = dialog;
    }

    /* Fades the three bubbles in one after another, then pops them all together and dismisses. */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        HeliumPopDialogFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(fragment, "this$0");
        Objects.requireNonNull(dialog, "$this_apply");
        View small = fragment.viewHeliumPopSmall;
        // Each view is read again from the fragment and checked. An unassigned view throws
        // UninitializedPropertyAccessException naming it, so the fragment must have bound all
        // three views before the dialog shows. The throw null after it is never reached, since the
        // call above always throws.
        if (small == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopSmall");
            throw null;
        }
        // The fades end at different alphas, 0.4, 0.7 and 1.0, so the bubbles go from faint to
        // solid; repeat count 0 plays each fade once.
        ObjectAnimator smallFadeIn = ObjectAnimator.ofFloat(small, "alpha", 0.0f, 0.4f);
        smallFadeIn.setRepeatCount(0);
        smallFadeIn.setDuration(200L);
        View medium = fragment.viewHeliumPopMedium;
        if (medium == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopMedium");
            throw null;
        }
        ObjectAnimator mediumFadeIn = ObjectAnimator.ofFloat(medium, "alpha", 0.0f, 0.7f);
        mediumFadeIn.setRepeatCount(0);
        mediumFadeIn.setDuration(200L);
        View large = fragment.viewHeliumPopLarge;
        if (large == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopLarge");
            throw null;
        }
        ObjectAnimator largeFadeIn = ObjectAnimator.ofFloat(large, "alpha", 0.0f, 1.0f);
        largeFadeIn.setRepeatCount(0);
        largeFadeIn.setDuration(200L);
        AnimatorSet popSet = new AnimatorSet();
        // Duration set on an AnimatorSet applies to every child, so all nine pop animators run
        // together for 200 ms.
        popSet.setDuration(200L);
        // The start delay counts from when this set's turn comes after the large fade ends at 600
        // ms, so the pop starts at 1600 ms.
        popSet.setStartDelay(1000L);
        // The nine animators are alpha and both scales for the small and medium bubbles, and both
        // scales and alpha for the large one.
        Animator[] popAnimators = new Animator[9];
        View view = fragment.viewHeliumPopSmall;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopSmall");
            throw null;
        }
        // Small and medium start from alpha 1.0, the explicit start value, and fade to 0 while
        // shrinking to 0.85.
        popAnimators[0] = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        view = fragment.viewHeliumPopSmall;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopSmall");
            throw null;
        }
        popAnimators[1] = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.85f);
        view = fragment.viewHeliumPopSmall;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopSmall");
            throw null;
        }
        popAnimators[2] = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.85f);
        view = fragment.viewHeliumPopMedium;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopMedium");
            throw null;
        }
        popAnimators[3] = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        view = fragment.viewHeliumPopMedium;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopMedium");
            throw null;
        }
        popAnimators[4] = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.85f);
        view = fragment.viewHeliumPopMedium;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopMedium");
            throw null;
        }
        popAnimators[5] = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.85f);
        view = fragment.viewHeliumPopLarge;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopLarge");
            throw null;
        }
        // The large bubble instead grows to 1.25 of its size while fading to 0.
        popAnimators[6] = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.25f);
        view = fragment.viewHeliumPopLarge;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopLarge");
            throw null;
        }
        popAnimators[7] = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.25f);
        view = fragment.viewHeliumPopLarge;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewHeliumPopLarge");
            throw null;
        }
        popAnimators[8] = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        popSet.playTogether(popAnimators);
        AnimatorSet sequence = new AnimatorSet();
        // An AnimatorSet passes its interpolator to its child animations, so each fade and each
        // pop step accelerates on its own, rather than the timeline as a whole.
        sequence.setInterpolator(new AccelerateInterpolator());
        sequence.playSequentially(smallFadeIn, mediumFadeIn, largeFadeIn, popSet);
        // The listener is added before start so it is attached for the end of the whole four-step
        // sequence, not of any single step.
        sequence.addListener(new DismissOnAnimationEnd(dialog));
        sequence.start();
    }
}
