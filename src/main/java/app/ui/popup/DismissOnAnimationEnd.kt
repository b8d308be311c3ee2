/*
 * Animator listener that ties a dialog's lifetime to an animation; the other callbacks do nothing,
 * and a cancelled animation still dismisses, because Android calls onAnimationEnd after
 * onAnimationCancel.
 */
package app.ui.popup

import android.animation.Animator
import android.app.Dialog

/**
 * This listener calls [Dialog.dismiss] when the [onAnimationEnd] method is invoked.
 * */
class DismissOnAnimationEnd(
        private val dialog: Dialog
) : Animator.AnimatorListener {

    override fun onAnimationStart(
        animator: Animator
    ) = Unit

    override fun onAnimationCancel(
        animator: Animator
    ) = Unit

    override fun onAnimationEnd(
        animator: Animator
    ) = dialog.dismiss()

    override fun onAnimationRepeat(
        animator: Animator
    ) = Unit
}
