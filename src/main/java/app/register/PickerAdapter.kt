/*
 * Lists seeking options as checkboxes for a picker dialog and keeps the checked ones in
 * selectedItems, which click listeners change through the adapter. The init block parses the
 * starting selection. It then chooses between a full list of five options and a collapsed list of
 * two plus a row that opens the rest. Each position's view type decides which layout is inflated
 * and bound.
 */
package app.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBaseBinding
import app.databinding.CheckBoxItemBinding
import com.tordatix.helium.R
import androidx.databinding.ViewDataBinding

/**
 * currentSelected is a comma-separated list of enum names, for example "f,m" gives [f, m]; empty
 * means nothing selected.
 */
class PickerAdapter(currentSelected: String, val expanded: Boolean) :
    RecyclerView.Adapter<PickerAdapter.PickerViewHolder>() {

    val moreViewType = 1
    @JvmField var selectedItems: MutableList<SeekingType>
    @JvmField var displayItems: MutableList<SeekingType>

    init {
        val o = SeekingType.ot
        val t = SeekingType.tf
        val m = SeekingType.tm
        val h = SeekingType.m
        val g = SeekingType.f

        // valueOf throws on any name that is not a constant, including one with spaces, since the
        // split does not trim.
        selectedItems = if (currentSelected.isNotEmpty()) {
            val separated = currentSelected.split(",")
            separated.asSequence().map { SeekingType.valueOf(it) }.toMutableList()
        } else {
            mutableListOf()
        }

        // The list is collapsed only when it is not forced open and none of tm, tf or ot is
        // selected. For example, "f" shows f, m and more, while "f,tm" shows all five.
        displayItems = if (expanded) {
            mutableListOf(g, h, m, t, o)
        } else if (selectedItems.filter { it == t || it == m || it == o }.isNotEmpty()) {
            mutableListOf(g, h, m, t, o)
        } else {
            mutableListOf(g, h, SeekingType.more)
        }
    }

    class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = displayItems.size

    /**
     * View type 1 marks the more row and 0 marks a checkbox row; onCreateViewHolder and
     * onBindViewHolder both branch on this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (displayItems[position] == SeekingType.more) {
            moreViewType
        } else 0
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            // getBinding returns the binding made in onCreateViewHolder. Listeners are set again
            // on each bind because holders are reused for other positions.
            val binding = DataBindingUtil.getBinding<CheckBoxItemBinding>(holder.itemView)
            val type = displayItems[position]
            binding?.nameCheckBox?.text = holder.itemView.resources.getString(type.labelRes)
            binding?.nameCheckBox?.isChecked = selectedItems.contains(type)

            binding?.nameCheckBox?.setOnClickListener(ToggleItemClickListener(this, type))
        } else {
            holder.itemView.setOnClickListener(ResetSelectionClickListener(this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<CheckBoxItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_seeking_dialog, parent, false
            )
            PickerViewHolder(binding.root)
        } else {
            val binding = DataBindingUtil.inflate<ButtonBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_picker_more, parent, false
            )
            PickerViewHolder(binding.root)
        }
    }

}
