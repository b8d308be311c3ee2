/*
 * Tells DiffUtil how two lists of nearby people differ: rows match when their ids are equal, and
 * contents match when the whole People.Nearby values are equal. Both lists are read as given; the
 * adapter passes in a separate copy of its old list.
 */
package app.home.nearby

import androidx.recyclerview.widget.DiffUtil
import com.tordatix.helium.datamodel.People

class DiffCallback(
    private val oldItems: ArrayList<People.Nearby>,
    private val newItems: List<People.Nearby>
) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A position past the end of either list counts as a match instead of throwing.
        return if (oldItemPosition < oldItems.size && newItemPosition < newItems.size) {
            val oldItem: People.Nearby = oldItems[oldItemPosition]
            val newItem: People.Nearby = newItems[newItemPosition]
            oldItem.id == newItem.id
        } else {
            true
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldItemPosition < oldItems.size && newItemPosition < newItems.size) {
            val oldItem: People.Nearby = oldItems[oldItemPosition]
            val newItem: People.Nearby = newItems[newItemPosition]
            oldItem == newItem
        } else {
            true
        }
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

}
