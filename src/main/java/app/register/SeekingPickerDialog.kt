/*
 * Lets the user pick seeking options through a PickerAdapter built from a comma-separated
 * selection and an expanded flag, both read from the arguments. The second button hands the
 * adapter and this dialog to a submit listener. The first button gets a listener holding only the
 * dialog.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BaseListBinding
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.tordatix.helium.R
import androidx.databinding.ViewDataBinding

class SeekingPickerDialog : AppCompatDialogFragment() {

    companion object

    var typeIndex = ""
    var isExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty string, which PickerAdapter treats as nothing selected.
            // getBoolean likewise defaults to false, which gives the collapsed list.
            typeIndex = it.getString("type_index") ?: ""
            isExpanded = it.getBoolean("extra-input-is-expanded")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<BaseListBinding>(inflater, R.layout.dialog_picker, container, false)
        binding.countText.text = context?.getString(R.string.seeking)

        val pickerAdapter = PickerAdapter(typeIndex, isExpanded)
        binding.recyclerView.adapter = pickerAdapter

        binding.secondButton.setOnClickListener(SubmitSelectionClickListener(pickerAdapter, this))

        binding.firstButton.setOnClickListener(DismissClickListener2(this))

        return binding.root
    }

}
