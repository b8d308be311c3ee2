/*
 * Runnable that rebuilds a tags row by clearing the holder's tag view and adding one styled chip
 * per tag whose key appears in MelraLixList. Each chip is labelled with its resource name and
 * count.
 */
package app.editprofile

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.Tag

class TagViewRefresher(
    private val view: View,
    private val holder: MyProfileAdapter.TagsViewHolder,
    private val tags: List<Tag>,
    private val context: Context,
) : Runnable {
    override fun run() {
        val listTV = holder.binding.tagView
        // Both the tag list and the child views are cleared first, so repeated runs replace the
        // chips instead of adding duplicates.
        listTV.tags.clear()
        listTV.removeAllViews()

        // Tags whose key is absent from MelraLixList are dropped first, so the first() lookup
        // below cannot throw.
        holder.binding.tagView.addTags(tags.filter { localTag ->
            MelraLixList.data.any { tag -> tag.key == localTag.tag }
        }.map { tag ->
            MelraLixList.data.first {
                it.key == tag.tag
            }.run {
                // A tag with count 3 reads as its resource name followed by " × 3".
                com.cunoraz.tagview.Tag(
                    "${holder.itemView.resources.getString(this.name)} × ${tag.count}"
                ).also { convertedTag ->
                    convertedTag.tagTextColor = Color.WHITE
                    convertedTag.layoutColor = ContextCompat.getColor(context, this.color)
                    convertedTag.tagTextSize = 16F
                }
            }
        })
    }
}
