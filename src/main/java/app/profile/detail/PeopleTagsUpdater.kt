/*
 * Rebuilds the tag chips of one profile list row when run. It clears whatever the tag view already
 * shows, keeps only the given tags whose key matches an entry in MelraLixList.data, and turns each
 * into a coloured chip. It then makes the row's tag layout visible.
 */
package app.profile.detail

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.Tag
import com.cunoraz.tagview.Tag as TagItem

/**
 * Replaces the holder's tags with those that match an entry in MelraLixList.data.
 */
class PeopleTagsUpdater( private val rootView: View,
                         private val holder: ProfileAdapter.TagsViewHolder,
                         private val tags: List<Tag>,
                         val context: Context) : Runnable {

    override fun run() {
            val tagView = holder.binding.tagView
            // Both the tag list and the child views are cleared, so a reused holder does not keep
            // chips from an earlier run.
            tagView.removeAll()
            tagView.removeAllViews()
            val actualTagList = MelraLixList.data

            // Tags with no matching key are dropped. If several entries share a key, first picks
            // the earliest one. For example, a tag with count 3 whose entry's name resolves to X
            // is shown as "X × 3".
            val tagList = tags.filter { actualTagList.any { tag -> tag.key == it.tag } }.map {
                val melraLix = actualTagList.first { tag -> tag.key == it.tag }
                TagItem(holder.itemView.resources.getString(melraLix.name) + " \u00d7 " + it.count).apply {
                    tagTextColor = -1
                    // The background is resolved from the matched entry's colour resource.
                    layoutColor = ContextCompat.getColor(context, melraLix.color)

                    tagTextSize = 16f
                }
            }

            tagView.addTags(tagList)

            holder.binding.tagLayout.visibility = View.VISIBLE

        }

}
