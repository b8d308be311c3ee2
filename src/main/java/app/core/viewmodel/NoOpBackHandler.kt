/*
 * Back-press handler with an empty body; BaseDialogFragment registers it disabled.
 */
package app.core.viewmodel

import androidx.activity.OnBackPressedCallback

object NoOpBackHandler : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) { }
}
