/*
 * Renders groups as cards in a RecyclerView. Holders are built by inflating the item layout and
 * binding its views by hand. Each bind writes the group's texts, a click callback and a photo:
 * Google Place groups get theirs from the Places client through GroupPhotoLoader, and the rest
 * from their background through loadNearbyPhoto.
 */
package app.chat.group

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.groups.places.GroupPhotoLoader
import app.groups.places.Preset
import app.groups.places.loadNearbyPhoto
import app.prefs.store.PreferenceStore
import com.google.android.libraries.places.api.net.PlacesClient
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.GROUP_TYPE
import com.tordatix.helium.datamodel.Groups

/**
 * onItemClick receives the group whose card was tapped, and item is indexed directly by adapter
 * position.
 */
class GroupListAdapter(
    @JvmField val onItemClick: (Groups) -> Unit,
    private var item: List<Groups>,
    private val placesClient: PlacesClient,
    private val preferences: PreferenceStore,

    ) : RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>() {


    override fun getItemCount() = item.size

    private fun onBindGroup(group: Groups,binding: CardItemBinding) {


        binding.apply {
            subtitleText.text = group.name
            // The visitor count is formatted into the groups_visitors string resource.
            dateText.text = root.context.getString(
                R.string.groups_visitors,
                group.visitors
            )

            titleText.text = group.description

            // A new listener is set on each bind, so a recycled card reports the group it now
            // shows.
            root.setOnClickListener {
                onItemClick(group)
            }


            // Only groups whose type equals the Google Place value use the Places client, and any
            // other type falls back to its background image.
            if (group.type == GROUP_TYPE.GOOGLE_PLACE.value) {
                GroupPhotoLoader.loadGroupPhoto(
                    preferences,
                    placesClient,
                    group.id,
                    group.googlePlaceId,
                    group.photoOffset,
                    false,
                    avatar,
                    null
                )
            } else {

                avatar.loadNearbyPhoto(group.background, Preset.PRESET_3)

            }

        }
    }


    inner class GroupViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val student = item[position]
        onBindGroup(student,holder.binding)
    }

    //inflate xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group, parent, false)
        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name.
        val imgGroup = v.findViewById<ImageView>(R.id.imgGroup)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.imgGroup))
        val tvDescription = v.findViewById<TextView>(R.id.tvDescription)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tvDescription))
        val tvGroupName = v.findViewById<TextView>(R.id.tvGroupName)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tvGroupName))
        val tvVisitors = v.findViewById<TextView>(R.id.tvVisitors)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tvVisitors))
        // The inflated root is cast to CardView, so item_group needs a CardView at its root.
        val binding = CardItemBinding(
            v as CardView,
            imgGroup,
            tvDescription,
            tvGroupName,
            tvVisitors
        )

        return GroupViewHolder(binding)
    }
}
