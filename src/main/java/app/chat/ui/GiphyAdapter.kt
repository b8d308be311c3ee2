/*
 * RecyclerView adapter that shows Giphy media as animated thumbnails. Callers fill or replace
 * dataList and notify the adapter themselves. Each bind scales the thumbnail width to the
 * fixed-height rendition's aspect ratio, loads the smallest available gif, and attaches click and
 * press-tint listeners. The click listener gets this adapter and the media, which gives it access
 * to mediaSubject.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileImageBinding
import app.groups.places.loadGif
import io.reactivex.subjects.PublishSubject
import com.giphy.sdk.core.models.Media
import com.tordatix.helium.R

class GiphyAdapter : RecyclerView.Adapter<GiphyAdapter.GiphyViewHolder>() {
    /**
     * Mutable backing list; the item count reads its size directly.
     */
    var dataList = ArrayList<Media>()
    /**
     * PublishSubject delivers only to subscribers present at emission time; earlier selections are
     * not replayed.
     */
    val mediaSubject = PublishSubject.create<Media>()
    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: GiphyViewHolder, position: Int) {
        val media = dataList[position]

        holder.binding.run {
            imageView.let {
                // When the view has no layout params, binding does nothing: no sizing, no image
                // and no listeners.
                it.layoutParams?.let { params ->
                    media.images.fixedHeight?.let {
                        if (it.height != 0) {
                            // Keeps the rendition's aspect ratio at the view's height. For
                            // example, a 200x100 rendition at 150 px height gives width 300.
                            // Integer division truncates, and a zero height skips the update.
                            params.width = it.width * params.height / it.height
                        }
                    }

                    // Prefers fixedHeightSmall, then fixedHeight, then the original gif URL;
                    // loadGif receives null if none exists.
                    imageView
                            .loadGif(media.images.fixedHeightSmall?.gifUrl
                                    ?: media.images.fixedHeight?.gifUrl ?: media.images?.original?.gifUrl)
                    imageView
                            .setOnClickListener(MediaSelectClickListener(this@GiphyAdapter, media))
                    // The shared listener darkens the image while it is pressed but does not
                    // consume the touch, so the click listener still fires.
                    imageView
                            .setOnTouchListener(ImageTintTouchListener)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiphyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_giphy, parent, false)
        // The ConstraintLayout root serves as both the binding's root and its second layout
        // argument.
        val layout = view as ConstraintLayout
        val imageIcon = view.findViewById<AppCompatImageView>(R.id.imageIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageIcon))
        return GiphyViewHolder(ProfileImageBinding(layout, layout, imageIcon))
    }


    class GiphyViewHolder(val binding: ProfileImageBinding) : RecyclerView.ViewHolder(binding.rootLayout)
}
