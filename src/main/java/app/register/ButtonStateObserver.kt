package app.register

import androidx.lifecycle.Observer

class ButtonStateObserver(val fragment: RegisterFragment) : Observer<Boolean?> {
    override fun onChanged(buttonEnabled: Boolean?) {
        // Only an explicit false disables; null is treated as enabled. Disabled buttons are dimmed
        // to 0.4 alpha.
        if (buttonEnabled == false) {
            fragment.binding.registerButton.isEnabled = false
            fragment.binding.registerButton.alpha = 0.4f
        } else {
            fragment.binding.registerButton.isEnabled = true
            fragment.binding.registerButton.alpha = 1.0f
        }
    }
}
