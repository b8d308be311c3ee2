/*
 * Redraws a poll bar on each animation frame by splitting layout weight between its filled and
 * empty parts.
 */
package app.dialog.fragment

import android.animation.ValueAnimator
import android.widget.LinearLayout

class PollBarAnimationListener(val candidate: PollResultCandidateView): ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		// Width -1 is MATCH_PARENT and height 0 leaves the size to the weight; a value of 0.3
		// gives weights 0.3 and 0.7.
		candidate.occupiedBar.layoutParams = LinearLayout.LayoutParams(-1, 0, animation.animatedValue as Float)
		candidate.unoccupiedBar.layoutParams = LinearLayout.LayoutParams(-1, 0, 1.0f - (animation.animatedValue as Float))
	}
}
