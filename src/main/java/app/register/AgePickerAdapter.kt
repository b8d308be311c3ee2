/*
 * Lists ages 18 through 100 as radio rows in a RecyclerView and checks the row whose position
 * equals selectedIndex. Each row's click listener receives this adapter and that row's position.
 */
package app.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AgeOptionBaseBinding
import com.tordatix.helium.R

class AgePickerAdapter(
    @JvmField var selectedIndex: Int
) : RecyclerView.Adapter<AgePickerAdapter.AgePickerViewHolder>() {

    /**
     * There are 83 entries and position 0 is age 18, so a row's age is its position plus 18; for
     * example, position 7 shows 25.
     */
    private val ages = (18..100).toList()

    override fun getItemCount(): Int = ages.size

    override fun onBindViewHolder(holder: AgePickerViewHolder, position: Int) {
        // getBinding returns null when no data binding is attached to the item view, and in that
        // case the row is left unbound.
        DataBindingUtil.getBinding<AgeOptionBaseBinding>(holder.itemView)?.apply {
            ageLabel.text = ages[position].toString()
            radioButton.isChecked = selectedIndex == position
            container.setOnClickListener(
                SelectPositionClickListener(this@AgePickerAdapter,position)
            )
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgePickerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: AgeOptionBaseBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.age_picker_dialog, null, false)
        return AgePickerViewHolder(binding.root)
    }

    class AgePickerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

}
