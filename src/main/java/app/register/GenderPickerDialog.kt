/*
 * Shows gender choices in a dialog. newInstance stores a starting index and an expanded flag in
 * the arguments, onCreate reads them back, and onViewCreated passes both to a PickerOptionsAdapter
 * and wires the two buttons. The second button's listener receives the adapter, so it can read the
 * choice when the button is pressed. The first button's listener receives only the dialog.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.DialogRecyclerBinding
import com.tordatix.helium.R

class GenderPickerDialog : AppCompatDialogFragment() {

    companion object GenderPickerFactory {
        fun newInstance(typeIndex: Int, isExpanded: Boolean): GenderPickerDialog =
            GenderPickerDialog().apply {
                arguments = bundleOf(
                    TYPE_INDEX to typeIndex,
                    EXTRA_INPUT_IS_EXPANDED to isExpanded
                )
            }

        private const val TYPE_INDEX = "type_index"
        private const val EXTRA_INPUT_IS_EXPANDED = "extra-input-is-expanded"
    }

    /**
     * The binder calls requireView, so binding may be read only after onCreateView has returned a
     * view, as in onViewCreated.
     */
    private val binding by ViewBindingDelegate(this, GenderPickerBinder())
    private var typeIndex = 0
    private var isExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or a key is missing, the defaults 0 and false stay in place.
        arguments?.let {
            typeIndex = it.getInt(TYPE_INDEX, 0)
            isExpanded = it.getBoolean(EXTRA_INPUT_IS_EXPANDED,false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.countText.text = context?.getString(R.string.gender)
        // typeIndex becomes the adapter's initially checked position, and isExpanded decides
        // whether the full option list is shown at once.
        var adapter = PickerOptionsAdapter(typeIndex,isExpanded)
        binding.recyclerView.adapter = adapter

        binding.secondButton.setOnClickListener(
            GenderConfirmClickListener(adapter,this)
        )
        binding.firstButton.setOnClickListener(
            CloseDialogClickListener(this)
        )
    }

    class GenderPickerBinder : (Fragment) -> DialogRecyclerBinding {

        override fun invoke(fragment: Fragment): DialogRecyclerBinding {
            return DialogRecyclerBinding.bind(fragment.requireView())
        }
    }
}
