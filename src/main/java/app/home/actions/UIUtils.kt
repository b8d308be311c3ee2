/*
 * Shows PlusPopupDialog on request, taking out any copy already shown under the same tag.
 */
package app.home.actions

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.plus.referral.PlusPopupDialog

object UIUtils {
    /**
     * Shows the Helium Plus popup on [fragmentManager], opened on [currentPage]. A popup already
     * shown under the same tag is removed in the same transaction, which goes on the back stack.
     */
    fun displayHeliumPlusDialog(fragmentManager: FragmentManager, currentPage: Int, autoScroll: Boolean) {
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.findFragmentByTag(PlusPopupDialog::class.java.simpleName)?.let { transaction.remove(it) }
        // Because show(transaction, tag) commits this transaction with a back stack entry, Back or
        // dismissing the popup pops it again.
        transaction.addToBackStack(null)
        PlusPopupDialog().apply {
            arguments = bundleOf("currentPage" to currentPage, "autoScroll" to autoScroll)
        }.show(transaction, PlusPopupDialog::class.java.simpleName)
    }
}
