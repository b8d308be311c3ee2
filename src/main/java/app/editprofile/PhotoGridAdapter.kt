/*
 * Shows a profile's photos in a RecyclerView grid, with up to two slot rows, Plus and Add, ahead
 * of them. How many slots there are depends on whether any photo is verified and whether 12
 * unverified photos are reached; every position lookup subtracts that count to reach an index in
 * items. The list changes in three ways: replaceItems installs a new list, diffed in the
 * background, while onItemMoved reorders it during a drag and onItemDismissed removes one photo.
 * dataVersion ties these together so that a diff finishing after a later change is dropped.
 */
package app.editprofile

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactItemBinding3
import app.databinding.TextPanelBaseBinding
import app.databinding.TextPanelsBaseBinding
import app.editprofile.photopicker.PhotoPickListener
import app.editprofile.photopicker.SelectionCallbacks
import app.editprofile.photopicker.SwipeListener
import app.groups.places.Preset
import app.groups.places.loadNearbyPhoto
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Photo
import java.util.Collections

class PhotoGridAdapter(
    val onPlusClick: (() -> Unit)?,
    val onPhotoClick: ((Photo, Int) -> Unit)?,
    val onAddClick: (() -> Unit)?,
    val itemDragListener: PhotoPickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeListener {

    /**
     * Bumped by every replaceItems call and every allowed move; a pending diff is applied only if
     * the value is unchanged when it finishes.
     */
    var dataVersion: Int = 0
    /**
     * Holds photos only, no slot rows; a photo's adapter position is its index plus
     * slotCount(items).
     */
    var items: List<Photo> = arrayListOf()
    /**
     * Only "verification-pending" is looked up here, when binding a photo.
     */
    var issues: List<String> = arrayListOf()

    override fun onItemDismissed(position: Int) {
        // Works on a copy; the slot rows before the photos are taken off the position.
        items = items.toMutableList()
                .apply { removeAt(index = position - slotCount(items = items)) }
        notifyItemRemoved(position)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        val hasVerifiedPhoto = hasVerifiedPhoto(items = items)
        val isMaxUnverifiedPhotosCount = unverifiedPhotos(items = items).count() >= 12
        // Subtracts the slot count, like bind does, but a result outside the list falls back to
        // position - 2.
        val normalizedFrom = when {
            hasVerifiedPhoto || isMaxUnverifiedPhotosCount -> when {
                !hasVerifiedPhoto && isMaxUnverifiedPhotosCount || hasVerifiedPhoto && !isMaxUnverifiedPhotosCount -> fromPosition - 1
                hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> fromPosition
                else -> fromPosition - 2
            }
            else -> fromPosition - 2
        } .let {
            if (it !in 0 until items.size) {
                fromPosition - 2
            } else {
                it
            }
        }
        val normalizedTo = when {
            hasVerifiedPhoto || isMaxUnverifiedPhotosCount -> when {
                !hasVerifiedPhoto && isMaxUnverifiedPhotosCount || hasVerifiedPhoto && !isMaxUnverifiedPhotosCount -> toPosition - 1
                hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> toPosition
                else -> toPosition - 2
            }
            else -> toPosition - 2
        } .let {
            if (it !in 0 until items.size) {
                toPosition - 2
            } else {
                it
            }
        }

        // Position 0 holds a photo only with a verification photo and the photo limit reached,
        // position 1 holds one unless neither is the case
        val isMoveAllowed = if (fromPosition != 0 && toPosition != 0) {
            // With no verified photo and fewer than 12 unverified, position 1 is the Add slot, so
            // no move may start or end there.
            !((fromPosition == 1 || toPosition == 1) && !hasVerifiedPhoto && !isMaxUnverifiedPhotosCount)
        } else {
            // Position 0 is a photo only when both conditions hold; otherwise it is the Plus or
            // Add slot.
            hasVerifiedPhoto && isMaxUnverifiedPhotosCount
        }
        if (!isMoveAllowed) {
            return false
        }

        // The listener gets the photo and its target list index before the list is reordered.
        itemDragListener.onPhotoPicked(photo = items[normalizedFrom], position = normalizedTo)
        val reorderedItems = items.toMutableList()
        // Adjacent swaps shift the photos in between by one: moving index 0 to 3 swaps 0-1, 1-2
        // and 2-3, so the moved photo ends at 3 and the old 1..3 move to 0..2.
        if (normalizedFrom < normalizedTo) {
            for (index in normalizedFrom until normalizedTo) {
                Collections.swap(reorderedItems, index, index + 1)
            }
        } else {
            for (index in normalizedFrom downTo normalizedTo + 1) {
                Collections.swap(reorderedItems, index, index - 1)
            }
        }
        // The list changes at once and the view hears of the move, so the next step of the same
        // drag starts from this order; a diff still running from before is dropped.
        dataVersion += 1
        items = reorderedItems
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    @SuppressLint("StaticFieldLeak")
    fun replaceItems(update: List<Photo>, issues: List<String>) {
        // Any diff still running from an earlier call is dropped by this bump.
        dataVersion += 1
        this.issues = issues

        when {
            // initial load
            items.isEmpty() -> {
                items = update
                // Nothing to diff against, so everything is redrawn; the empty list was showing
                // two slot rows.
                notifyDataSetChanged()
            }
            // removing all items
            update.isEmpty() -> {
                // The old count includes the slots; an empty list still has two slot rows (no
                // verified photo, under 12), and these are reported as inserted.
                val removedCount: Int = countItems(items = items)
                items = emptyList()
                notifyItemRangeRemoved(0, removedCount)
                notifyItemRangeInserted(0, countItems(items = items))
            }
            else -> {
                val startVersion = dataVersion
                // A copy, so the background diff reads a fixed old list even if items is replaced
                // while it runs.
                val oldItems = ArrayList<Photo>(items)
                object : AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                    override fun doInBackground(vararg params: Void?): DiffUtil.DiffResult {
                        // Runs off the main thread; the callback calls only adapter helpers that
                        // read the lists handed to them.
                        return DiffUtil.calculateDiff(PhotoDiffCallback(adapter = this@PhotoGridAdapter, oldItems = oldItems, newItems = update))
                    }

                    override fun onPostExecute(result: DiffUtil.DiffResult) {
                        // Runs on the main thread; a replaceItems call or a move since the start
                        // makes this result stale.
                        if (startVersion != dataVersion) {
                            // ignore update
                            return
                        }
                        // Set before dispatching, so that counts and binds triggered by the
                        // notifications see the new list.
                        items = update
                        result.dispatchUpdatesTo(this@PhotoGridAdapter)
                    }
                }.execute()
            }
        }
    }

    inner class PlusViewHolder(binding: TextPanelBaseBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AddViewHolder(binding: TextPanelsBaseBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PhotoViewHolder(val binding: ContactItemBinding3) : RecyclerView.ViewHolder(binding.root), SelectionCallbacks {

        /**
         * Selection and clear both set the same transparent background, so dragging shows no
         * highlight.
         */
        override fun onItemSelect() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
    class SpacerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent)

    override fun getItemCount(): Int {
        return countItems(items = items)
    }

    /**
     * Neither verified nor at the limit: 0 is Plus and 1 is Add. Verified only: 0 is Plus. At the
     * limit only: 0 is Add. Both: no slots. Every other position is a photo.
     */
    override fun getItemViewType(position: Int): Int {
        val hasVerifiedPhoto = hasVerifiedPhoto(items = items)
        val unVerifiedPhotos = unverifiedPhotos(items = items).count() >= 12

        return when {
            position == 1 -> {
                when {
                    !hasVerifiedPhoto && !unVerifiedPhotos -> VIEW_TYPE_ADD
                    else -> VIEW_TYPE_PHOTO
                }
            }
            position == 0 -> {
                when {
                    hasVerifiedPhoto && unVerifiedPhotos -> VIEW_TYPE_PHOTO
                    hasVerifiedPhoto && !unVerifiedPhotos -> VIEW_TYPE_PLUS
                    !hasVerifiedPhoto && unVerifiedPhotos -> VIEW_TYPE_ADD
                    else -> VIEW_TYPE_PLUS
                }
            }
            else -> {
                VIEW_TYPE_PHOTO
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PHOTO -> {
                PhotoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_grid_item, parent, false))
            }
            VIEW_TYPE_PLUS -> {
                PlusViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_grid_plus, parent, false))
            }
            VIEW_TYPE_ADD -> {
                AddViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_grid_verification_photo_plus, parent, false))
            }
            else -> { SpacerViewHolder(parent = parent) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> {
                val hasVerifiedPhoto = hasVerifiedPhoto(items = items)
                val isMaxUnverifiedPhotosCount = unverifiedPhotos(items = items).count() >= 12
                // An index outside the list binds nothing, leaving whatever the recycled view held
                // before.
                val normalizedPosition = when {
                    hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> {
                        position
                    }
                    hasVerifiedPhoto && !isMaxUnverifiedPhotosCount -> {
                        position - 1
                    }
                    !hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> {
                        position - 1
                    }
                    else -> {
                        position - 2
                    }
                }
                (if(normalizedPosition in 0 until items.size) normalizedPosition else null)?.also { index ->
                    items[index].also { item ->
                        item.photo?.let { uri: String ->
                            holder.binding.icon.loadNearbyPhoto(photoId = uri, preset = Preset.PRESET_1)
                        }

                        val context = holder.itemView.context

                        // A null face count counts as 0 and gets the warning style.
                        if ((item.faces ?: 0) > 0) {
                            holder.binding.infoText.setBackgroundResource(R.drawable.rounded_primary_bg)
                            holder.binding.infoText.setTextColor(ContextCompat.getColor(context, R.color.light_white))
                        } else {
                            holder.binding.infoText.setBackgroundResource(R.drawable.rounded_primary_warning_bg)
                            holder.binding.infoText.setTextColor(ContextCompat.getColor(context, R.color.app_text_color_black_dark))
                        }

                        holder.binding.infoText.visibility = if (item.primary == true) View.VISIBLE else View.GONE
                        holder.binding.nameText.visibility = if (item.chat == true) View.VISIBLE else View.GONE

                        // The pending icon needs approved to be exactly false and the pending
                        // issue present; a null approved gets the pass icon.
                        holder.binding.avatar.setImageDrawable(
                                if (item.approved == false && issues.contains("verification-pending")) {
                                    context.getDrawable(R.drawable.ic_really_me_pending)
                                } else {
                                    context.getDrawable(R.drawable.ic_really_me_pass)
                                }
                        )

                        // The badge is shown only for verified photos, whatever icon it holds.
                        holder.binding.avatar.visibility = if (item.verified == true) View.VISIBLE else View.GONE

                        holder.binding.titleText.visibility = if (item.verified == true && item.approved == false && issues.contains("verification-pending")) View.VISIBLE else View.GONE

                        // The listener gets the adapter position, not the index in items.
                        holder.itemView.setOnClickListener(
                                PhotoClickListener(this@PhotoGridAdapter, item, position)
                        )
                    }
                }
            }
            is PlusViewHolder -> {
                holder.itemView.setOnClickListener(
                        PrimaryCallbackClickListener(this@PhotoGridAdapter)
                )
            }
            is AddViewHolder -> {
                holder.itemView.setOnClickListener(
                        SecondaryCallbackClickListener(this@PhotoGridAdapter)
                )
            }
            else -> holder.itemView.setOnClickListener(null)
        }
    }

    // Slot rows come before the photos: one unless there is a verified photo, one more below the 12 limit
    fun slotCount(items: List<Photo>) =
        (if (hasVerifiedPhoto(items = items)) 0 else 1) + (if (unverifiedPhotos(items = items).count() >= 12) 0 else 1)

    fun hasVerifiedPhoto(items: List<Photo>): Boolean {
        // A null verified counts as not verified.
        return items.any(predicate = { photo -> photo.verified == true })
    }

    fun unverifiedPhotos(items: List<Photo>): List<Photo> {
        // Only verified == false counts, so a photo with null verified is neither verified nor
        // unverified here.
        val unverifiedPhotos = ArrayList<Photo>()
        for (item in items) {
            if (item.verified == false) {
                unverifiedPhotos.add(item)
            }
        }
        return unverifiedPhotos
    }

    fun countItems(items: List<Photo>): Int {
        // Photos plus slot rows: 1 verified and 3 unverified give 4 + 1 = 5. With more than 12
        // unverified no branch matches, and the count is a fixed 14.
        return when {
            hasVerifiedPhoto(items = items) && unverifiedPhotos(items = items).count() < 12 -> {
                items.count() + 1
            }
            hasVerifiedPhoto(items = items) && unverifiedPhotos(items = items).count() == 12 -> {
                items.count()
            }
            !hasVerifiedPhoto(items = items) && unverifiedPhotos(items = items).count() < 12 -> {
                items.count() + 2
            }
            !hasVerifiedPhoto(items = items) && unverifiedPhotos(items = items).count() == 12 -> {
                items.count() + 1
            }
            else -> 14
        }
    }

    companion object {
        /**
         * Types returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_PHOTO=  1
        private const val VIEW_TYPE_PLUS =  0
        private const val VIEW_TYPE_ADD  =  2
    }
}
