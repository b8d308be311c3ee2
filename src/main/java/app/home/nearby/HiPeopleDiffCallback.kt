/*
 * Compares old and new Hi lists for DiffUtil. Positions count as the same item when their ids
 * match, and as unchanged only when the whole objects are equal, so an edited Hi with the same id
 * shows as a change.
 */
package app.home.nearby

import androidx.recyclerview.widget.DiffUtil
import com.tordatix.helium.datamodel.People

/**
 * DiffUtil callback for efficient list updates.
 */
class HiPeopleDiffCallback(
    private val oldList: ArrayList<People.Hi>,
    private val newList: List<People.Hi>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
