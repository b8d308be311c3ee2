/*
 * Shows a scrolling age list offset from 18 and opens it on the age passed in the arguments.
 * onCreate reads the starting age, and onViewCreated builds the adapter from it, wires both
 * buttons and scrolls to the same position. The binding delegate looks up the four views by hand
 * the first time it is read. The confirm listener gets both the adapter and this dialog.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionPairBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R

class AgePickerDialog : AppCompatDialogFragment() {

    var selectedAge = 18

    // Shows the dialog by adding it in a new transaction.
    override fun show(manager: FragmentManager, tag: String?) {
        // commit is asynchronous, so the dialog is added when the fragment manager runs the
        // transaction, not when show returns.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites the field default of 18 with the age stored under ARG_TYPE_INDEX.
        selectedAge = arguments?.getInt(ARG_TYPE_INDEX) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_picker_age, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.counterText.text = context?.getString(R.string.age)

        // The adapter and the scroll below take the same offset, so an age of 25 gives 7 and an
        // age of 18 gives 0.
        val ageAdapter = AgePickerAdapter(selectedAge-18)
        binding.recyclerView.adapter = ageAdapter
        binding.secondaryButton.setOnClickListener(AgeConfirmClickListener(ageAdapter, this))
        binding.primaryButton.setOnClickListener(DismissClickListener(this))

        // Runs after the adapter is attached so the list opens on the current age; if the layout
        // sets no layout manager, the safe call skips the scroll.
        binding.recyclerView.layoutManager?.scrollToPosition(selectedAge-18)
    }

    // Binds the dialog views, failing on the first missing one.
    val binding: ActionPairBinding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        var id = R.id.btn_cancle
        val cancelButton = view.findViewById<AppCompatButton>(R.id.btn_cancle)
        if (cancelButton != null) {
            id = R.id.btn_save
            val saveButton = view.findViewById<AppCompatButton>(R.id.btn_save)
            if (saveButton != null) {
                // The root must be a RelativeLayout, and it is passed twice to the binding
                // constructor.
                val rootLayout = view as RelativeLayout
                id = R.id.rv_dialog
                val recyclerView = view.findViewById<RecyclerView>(R.id.rv_dialog)
                if (recyclerView != null) {
                    id = R.id.tv_title
                    val titleView = view.findViewById<TextView>(R.id.tv_title)
                    if (titleView != null) {
                        return@viewBinding ActionPairBinding(rootLayout, cancelButton, saveButton, rootLayout, recyclerView, titleView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val ARG_TYPE_INDEX = "type_index"
    }

}
