package app.home.actions

import b.a.a.e.reallyme.ReallyMeDialogFragment

/**
 * Shows the Really Me dialog when called with true.
 */
class ConfirmDialogLauncher(private val fragment: MyAccountFragment) : (Boolean) -> Unit {
    /**
     * False does nothing. The dialog is shown in the fragment manager hosting the fragment, tagged
     * with its class name.
     */
    override fun invoke(it: Boolean) {
        if (it)
            ReallyMeDialogFragment().show(fragment.parentFragmentManager, ReallyMeDialogFragment::class.java.simpleName)
    }
}
