package app.chat.sendlocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.helium.databinding.ItemShareLocationBinding
import com.tordatix.helium.datamodel.Place

/**
 * Places Search Results List Adapter
 */
class PlaceListAdapter(
    private val places: List<Place>,
    private val onPlaceClick: (Place) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is fixed at construction, so the count matches the list size.
     */
    override fun getItemCount(): Int {
        return places.count()
    }

    /**
     * Only PlaceViewHolder rows are bound; any other holder is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceViewHolder) {
            holder.bindData(places[position], onPlaceClick)
        }
    }

    /**
     * viewType is ignored, so every row is a PlaceViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShareLocationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlaceViewHolder(binding)
    }

    inner class PlaceViewHolder(binding: ItemShareLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val nameView = binding.actvName
        private val addressView = binding.actvAddress

        /**
         * Each bind replaces the click listener, so a recycled row always reports the place it
         * currently shows.
         */
        fun bindData(place: Place, onPlaceClick: ((Place) -> Unit)) {
            nameView.text = place.name
            addressView.text = place.address

            itemView.setOnClickListener {
                onPlaceClick(place)
            }
        }
    }
}
