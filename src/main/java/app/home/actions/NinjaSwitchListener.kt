package app.home.actions

import android.widget.CompoundButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import java.util.Locale

/**
 * Asks for confirmation before ninja mode is turned on; turning it off needs none.
 */
class NinjaSwitchListener(private val fragment: MyAccountFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
            // Back and outside taps cannot dismiss it, so one of the two buttons always reports a
            // mode.
            builder.setCancelable(false)
            // Upper-cased with the device's default locale.
            builder.setTitle(fragment.getString(R.string.ninja_mode).uppercase(Locale.getDefault()))
            builder.setMessage(R.string.ninja_confirmation)
            builder.setPositiveButton(R.string.continue_text) { dialog, which ->
                fragment.viewModel.inputs.setNinjaMode(true)
            }
            // Cancel turns the switch back off without going through this listener again; ninja
            // mode was never set, so nothing goes to the view model.
            builder.setNegativeButton(R.string.cancel_text, NinjaModeRevertListener(fragment, this))
            builder.show()
        } else {
            // Turning the switch off applies at once without asking.
            fragment.viewModel.inputs.setNinjaMode(false)
        }

    }

}
