/*
 * Shows announcements in a RecyclerView, drawing only entries named "pedestrian_hot" with the
 * announcement layout and every other entry as an empty View. The view type from getItemViewType
 * picks the holder built in onCreateViewHolder. onBindViewHolder attaches the btnMore listener to
 * real announcement holders only.
 */
package app.home.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.main.databinding.ItemAnnouncementBinding
import com.tordatix.helium.datamodel.Announcement

class AnnouncementAdapter (
        private val announcements: List<Announcement>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = announcements.size

    /**
     * Type 0 marks a "pedestrian_hot" entry; any other name maps to -1, which onCreateViewHolder
     * turns into a placeholder.
     */
    override fun getItemViewType(position: Int): Int = when {
        announcements[position].name == "pedestrian_hot" -> 0
        else -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            AnnouncementViewHolder(ItemAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else {
            PlaceholderViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have no binding, so binding stops here.
        if (holder !is AnnouncementViewHolder) {
            return
        }

        val announcement = announcements[position]
        when {
            announcement.name == "pedestrian_hot" -> {
                holder.binding.btnMore.setOnClickListener(AnnouncementClickListener(announcement, holder))
            }
        }
    }

    class PlaceholderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class AnnouncementViewHolder(val binding: ItemAnnouncementBinding): RecyclerView.ViewHolder(binding.root)
}
