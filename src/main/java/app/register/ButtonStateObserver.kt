/*
 * Mirrors a nullable enabled flag onto the confirm button: only false disables it and dims it to
 * 40% opacity, while true and null both enable it at full opacity.
 */
package app.register

import androidx.lifecycle.Observer

class ButtonStateObserver(val fragment: RegisterFragment) : Observer<Boolean?> {
    override fun onChanged(buttonEnabled: Boolean?) {
        if (buttonEnabled == false) {
            fragment.binding.txtConfirm.isEnabled = false
            fragment.binding.txtConfirm.alpha = 0.4f
        } else {
            fragment.binding.txtConfirm.isEnabled = true
            fragment.binding.txtConfirm.alpha = 1.0f
        }
    }
}
