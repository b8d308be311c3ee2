/*
 * Makes a choice in a list dialog found by its fragment tag. The list is looked up again on each
 * step, rows are matched by their displayed text, and the function returns only after the dialog
 * fragment is gone, so the next step sees the picker closed.
 */
package testsupport

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.helium.R

/**
 * In the picker dialog shown under [tag] (age, gender or seeking): waits for its choices, taps the
 * row showing [choice] as a user does (the radio button or check box, or the age row), then Save.
 */
fun pick(fragments: FragmentManager, tag: String, choice: String) {
    // Empty until the fragment, its view and the list exist, so it is safe to poll.
    val list = { fragments.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(R.id.rv_dialog) }
    // childCount counts laid-out rows, so the wait ends once at least one row has been drawn.
    waitFor("the choices of $tag") { (list()?.childCount ?: 0) > 0 }
    // The row's label is either tv_name or tv_age; single fails if no row or more than one row
    // matches.
    val row = list()!!.children.single { row ->
        (row.findViewById<TextView>(R.id.tv_name) ?: row.findViewById<TextView>(R.id.tv_age))!!.text.toString() == choice
    }
    (row.findViewById<View>(R.id.tv_name) ?: row).performClick()
    // The dialog is looked up again by tag before Save is clicked.
    fragments.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.btn_save)!!.performClick()
    // Save is expected to dismiss the dialog, which removes its fragment.
    waitFor("$tag closed") { fragments.findFragmentByTag(tag) == null }
}
