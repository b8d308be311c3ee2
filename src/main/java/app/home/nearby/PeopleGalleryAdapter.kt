/*
 * Shows a paged photo gallery. Position 0 binds the primary photo, and each later position cycles
 * through the gallery photos, so a count of Int.MAX_VALUE lets scrolling run on. Each bound view
 * loads its photo URL with PRESET_1 and passes taps to clickListener.
 */
package app.home.nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.places.Preset
import app.groups.places.loadNearbyPhoto
import com.tordatix.helium.R
import com.tordatix.helium.databinding.AdapterPeopleGalleryBinding
import com.tordatix.helium.datamodel.Photo

class PeopleGalleryAdapter(
  val clickListener: () -> Unit,
  private val primary: Photo,
  private val galleryItems: List<Photo>
) : RecyclerView.Adapter<PeopleGalleryAdapter.GalleryViewHolder>() {
  /**
   * Reports an effectively endless count so the gallery keeps scrolling, or a single page when
   * there are no gallery items; positions past the real photos wrap around below.
   */
  override fun getItemCount(): Int = if (galleryItems.isEmpty()) 1 else Int.MAX_VALUE
  override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
    // With no gallery items only page 0 can bind, and returning early keeps the modulo below from
    // dividing by zero.
    if (galleryItems.isEmpty() && position > 0) return
    val url = when {
      position == 0 -> primary
      else -> {
        val i = position - 1
        // With 3 items, position 1 gives index 0, position 3 gives index 2, and position 4 wraps
        // back to index 0.
        galleryItems[i % galleryItems.size]
      }
    }.photo
    holder.binding.actvGalleryItem.loadNearbyPhoto(url.orEmpty(), Preset.PRESET_1)
    holder.itemView.setOnClickListener { clickListener() }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.adapter_people_gallery, parent, false)
    val binding = AdapterPeopleGalleryBinding.bind(view)
    return GalleryViewHolder(binding)
  }

  inner class GalleryViewHolder(val binding: AdapterPeopleGalleryBinding) :
    RecyclerView.ViewHolder(binding.root)
}
