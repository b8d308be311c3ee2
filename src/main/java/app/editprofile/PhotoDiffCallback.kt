/*
 * Tells DiffUtil how two photo lists differ when both are shown by PhotoGridAdapter, whose rows
 * begin with up to two slot rows before the photos. Each position is first checked against the
 * slot count of its own list. Slot rows match only by position. Photo rows are shifted to a list
 * index by subtracting that count. Photos are matched by their photo string and counted as
 * unchanged only when the whole Photo is equal. Every size and shift comes from the adapter's
 * helpers applied to the lists given here, never to the adapter's current items.
 */
package app.editprofile

import androidx.recyclerview.widget.DiffUtil
import com.tordatix.helium.datamodel.Photo

/**
 * The old list is the copy replaceItems takes before starting the background diff; the new list is
 * the update it will install.
 */
class PhotoDiffCallback(
    private val adapter: PhotoGridAdapter,
    private val oldItems: ArrayList<Photo>,
    private val newItems: List<Photo>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        // Sizes include the slot rows: 3 photos with no verified one give 3 + 2 = 5.
        return adapter.countItems(items = oldItems)
    }

    override fun getNewListSize(): Int {
        return adapter.countItems(items = newItems)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Slot positions hold no photo; a slot that areItemsTheSame matched is unchanged
        val oldSlotCount = adapter.slotCount(oldItems)
        val newSlotCount = adapter.slotCount(newItems)
        if (oldItemPosition < oldSlotCount || newItemPosition < newSlotCount) {
            return (adapter.unverifiedPhotos(items = oldItems).count() < 12 && adapter.unverifiedPhotos(items = newItems).count() < 12)
        }

        val hasVerifiedPhoto = adapter.hasVerifiedPhoto(items = oldItems)
        val isMaxUnverifiedPhotosCount = adapter.unverifiedPhotos(items = oldItems).count() >= 12
        // The four branches subtract the same count as slotCount: with no verified photo and 5
        // unverified, position 2 becomes index 0; with a verified photo and 12 unverified, the
        // position is kept as is.
        val oldItemNormalizedPosition = when {
            hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> {
                oldItemPosition
            }
            hasVerifiedPhoto && !isMaxUnverifiedPhotosCount -> {
                oldItemPosition - 1
            }
            !hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> {
                oldItemPosition - 1
            }
            else -> {
                oldItemPosition - 2
            }
        }.let {
            // A shifted position outside the list falls back to the raw position.
            if (it !in 0 until oldItems.size) {
                oldItemPosition
            } else {
                it
            }
        }

        val hasVerifiedPhotoNext = adapter.hasVerifiedPhoto(items = newItems)
        val isMaxUnverifiedPhotosCountNext = adapter.unverifiedPhotos(items = newItems).count() >= 12
        val newItemNormalizedPosition = when {
            hasVerifiedPhotoNext && isMaxUnverifiedPhotosCountNext -> {
                newItemPosition
            }
            hasVerifiedPhotoNext && !isMaxUnverifiedPhotosCountNext -> {
                newItemPosition - 1
            }
            !hasVerifiedPhotoNext && isMaxUnverifiedPhotosCountNext -> {
                newItemPosition - 1
            }
            else -> {
                newItemPosition - 2
            }
        }.let {
            if (it !in 0 until newItems.size) {
                newItemPosition
            } else {
                it
            }
        }

        // Uses Photo's equals on the whole object, so a change in any compared field (faces,
        // primary, approval) makes DiffUtil rebind the row.
        return oldItems[oldItemNormalizedPosition] == newItems[newItemNormalizedPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Slot positions match only the same slot position, and only while neither list has reached the photo limit
        val oldSlotCount = adapter.slotCount(oldItems)
        val newSlotCount = adapter.slotCount(newItems)
        if (oldItemPosition < oldSlotCount || newItemPosition < newSlotCount) {
            return (oldItemPosition < oldSlotCount && newItemPosition < newSlotCount && oldItemPosition == newItemPosition && adapter.unverifiedPhotos(items = oldItems).count() < 12 && adapter.unverifiedPhotos(items = newItems).count() < 12)
        }

        val hasVerifiedPhoto = adapter.hasVerifiedPhoto(items = oldItems)
        val isMaxUnverifiedPhotosCount = adapter.unverifiedPhotos(items = oldItems).count() >= 12
        val oldItemNormalizedPosition = when {
            hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> {
                oldItemPosition
            }
            hasVerifiedPhoto && !isMaxUnverifiedPhotosCount -> {
                oldItemPosition - 1
            }
            !hasVerifiedPhoto && isMaxUnverifiedPhotosCount -> {
                oldItemPosition - 1
            }
            else -> {
                oldItemPosition - 2
            }
        }.let {
            if (it !in 0 until oldItems.size) {
                oldItemPosition
            } else {
                it
            }
        }

        val hasVerifiedPhotoNext = adapter.hasVerifiedPhoto(items = newItems)
        val isMaxUnverifiedPhotosCountNext = adapter.unverifiedPhotos(items = newItems).count() >= 12
        val newItemNormalizedPosition = when {
            hasVerifiedPhotoNext && isMaxUnverifiedPhotosCountNext -> {
                newItemPosition
            }
            hasVerifiedPhotoNext && !isMaxUnverifiedPhotosCountNext -> {
                newItemPosition - 1
            }
            !hasVerifiedPhotoNext && isMaxUnverifiedPhotosCountNext -> {
                newItemPosition - 1
            }
            else -> {
                newItemPosition - 2
            }
        }.let {
            if (it !in 0 until newItems.size) {
                newItemPosition
            } else {
                it
            }
        }
        // Identity is the photo string alone, so a photo found at another index is reported as a
        // move rather than as a removal plus an insertion.
        return oldItems[oldItemNormalizedPosition].photo == newItems[newItemNormalizedPosition].photo
    }
}
