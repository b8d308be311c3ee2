/*
 * Shows each photo as a small low-quality image with a checkbox and reports each checkbox change
 * to the onToggle callback. Checked state is kept by list position in checkedPositions, so a
 * recycled row shows the right state when it is bound again. Each bind replaces the checkbox
 * listener with one tied to that row's photo and position.
 */
package app.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterReportGalleryBinding
import app.groups.places.ImageQuality
import app.groups.places.ImageSize
import app.groups.places.loadImageSized
import com.tordatix.helium.datamodel.Photo

class ReportPhotoAdapter(
    private val photos: List<Photo>,
    private val onToggle: (changed: Pair<Photo, Boolean>) -> Unit
) : RecyclerView.Adapter<ReportPhotoAdapter.PhotoHolder>() {
    /**
     * Checked rows are stored by list index, not by photo, so this stays correct only while the
     * photos list keeps its order. A checkbox's state is read from here on every bind.
     */
    private val checkedPositions = mutableSetOf<Int>()

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val binding = holder.binding
        val photo = photos.get(position)
        binding.ivReportPhotoItem.loadImageSized(
            ImageSize.icon,
            photo.photo,
            ImageQuality.ECO
        )
        // The listener is removed before isChecked is set, so the listener left from the row's
        // previous binding does not fire and record a toggle for the wrong position.
        binding.cbReportPhotoItem.setOnCheckedChangeListener(null)
        binding.cbReportPhotoItem.isChecked = position in checkedPositions
        // The lambda captures this bind's position: a pair whose second value is true adds it to
        // the set, false removes it, and then the pair goes to onToggle.
        binding.cbReportPhotoItem.setOnCheckedChangeListener(PhotoCheckChangeListener({ changed: Pair<Photo, Boolean> ->
            if (changed.second) checkedPositions.add(position) else checkedPositions.remove(position)
            onToggle(changed)
        }, photo))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        return PhotoHolder(AdapterReportGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class PhotoHolder(val binding: AdapterReportGalleryBinding) : RecyclerView.ViewHolder(binding.root)
}
