/*
 * Backs the option picker with two kinds of row: radio rows for option labels, and a row for the
 * R.string.more label. The checked radio row is the one whose position equals selectedValue. Each
 * radio row's listener receives this adapter and that row's position, while the other row's
 * listener receives only the adapter. options is public and mutable, and getItemViewType reads it
 * on every call.
 */
package app.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBaseBinding
import app.databinding.RadioItemBinding
import com.tordatix.helium.R

class PickerOptionsAdapter(
    @JvmField var selectedValue: Int,
    private val showAll : Boolean
) : RecyclerView.Adapter<PickerOptionsAdapter.PickerOptionsViewHolder>() {

    /**
     * The five-label list is used when showAll is set or the starting selection is 2 or more.
     * Otherwise the three-entry list is used. For example, selectedValue 3 with showAll false
     * still yields five labels.
     */
    @JvmField
    var options = if (showAll || selectedValue >= 2)
        listOf(OptionsType.f, OptionsType.m, OptionsType.tm, OptionsType.tf, OptionsType.ot)
            .map(OptionsType::labelRes).toMutableList()
    else
        listOf(OptionsType.f, OptionsType.m, OptionsType.more)
            .map(OptionsType::labelRes).toMutableList()

    private val moreViewType = 1

    override fun getItemCount(): Int = options.size

    override fun getItemViewType(position: Int): Int{
        val label = options[position]
        // The row type comes from the label resource rather than the position, so the more label
        // becomes type 1 wherever it sits in the list.
        return if(label == R.string.more) moreViewType else 0
    }

    override fun onBindViewHolder(holder: PickerOptionsViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            DataBindingUtil.getBinding<RadioItemBinding>(holder.itemView)?.apply {
                radioButton.text =
                    holder.itemView.resources.getString(options[position])
                radioButton.isChecked = selectedValue == position
                radioButton.setOnClickListener(
                    SelectIndexClickListener(this@PickerOptionsAdapter,position)
                )
            }
        } else {
            holder.itemView.setOnClickListener(
                PopulateGenderOptionsClickListener(this)
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerOptionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than 0 gets the more layout, which is bound as a ButtonBaseBinding
        // instead of a RadioItemBinding.
        return if (viewType == 0) {
            val binding: RadioItemBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_picker_dialog,
                    parent,
                    false
                )
            PickerOptionsViewHolder(binding.root)
        } else {
            val binding: ButtonBaseBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_picker_more,
                    parent,
                    false
                )
            PickerOptionsViewHolder(binding.root)
        }
    }

    class PickerOptionsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
