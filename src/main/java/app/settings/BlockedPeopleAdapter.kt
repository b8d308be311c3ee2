/*
 * Shows a grid of people, with a header row at position 0 and each person from position 1 onward.
 * getItemViewType gives 0 for the header and 1 for everything else. onCreateViewHolder inflates
 * the layout that matches that type. onBindViewHolder fills only person rows, so the header is
 * never bound. For each person it sizes the icon, loads their photo or a placeholder, and sends
 * taps on the row to onItemClick.
 */
package app.settings

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.groups.places.loadCircleImage
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.People
import de.hdodenhof.circleimageview.CircleImageView

class BlockedPeopleAdapter(
    val items: List<People.Conversation>,
    val onItemClick: (People.Conversation) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One extra slot holds the header, so an empty list still shows one row.
     */
    override fun getItemCount() = items.size + 1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is PersonViewHolder) {
            // Skips past the header, so position 1 reads items[0].
            val userInfo = items[position - 1]

            holder.iconView.apply {
                // A third of the whole display width minus 20 px, used for both sides to make a
                // square: on a 1080 px screen, 1080 / 3 - 20 = 340 px.
                val width = (Resources.getSystem().displayMetrics.widthPixels / 3) - 20
                val params = layoutParams
                params.width = width
                params.height = width
            }

            holder.imageIcon.loadCircleImage(userInfo.primaryPhotoId,
                    if (userInfo.primaryPhotoId != null) R.drawable.profile_placeholder_no_border
                    else R.drawable.favorite_default)

            holder.itemView.setOnClickListener { onItemClick(userInfo) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == 0) {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_blocked_people_header, parent, false)

        HeaderViewHolder(view)
    } else {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_blocked_people, parent, false)

        PersonViewHolder(view)
    }

    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ConstraintLayout = itemView.findViewById(R.id.iconView)!!
        val imageIcon: CircleImageView = itemView.findViewById(R.id.imageIcon)!!
    }
}
