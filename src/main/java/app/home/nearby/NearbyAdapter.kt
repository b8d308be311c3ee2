/*
 * Shows a scrolling list in a fixed order: an optional group card, one photo card per nearby
 * person, then a loading row, an upgrade prompt and a Helium Pop prompt. setItems replaces the
 * person list either at once or through a diff computed off the main thread, and a version counter
 * makes sure only the latest diff is applied. updatePrompts switches the trailing rows on and off.
 * Hidden rows stay in the list at zero height. Clicks go out through the nullable callbacks given
 * to the constructor.
 */
package app.home.nearby

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBarBinding
import app.databinding.HeliumPopPromptBinding
import app.databinding.LinearContainerBinding
import app.databinding.TagsPageBinding
import app.groups.places.Preset
import app.groups.places.GroupPhotoLoader
import app.groups.places.GroupPhotoLoader.loadGroupPhoto
import app.groups.places.loadNearbyPhoto
import app.prefs.store.PreferenceStore
import com.google.android.libraries.places.api.net.PlacesClient
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.GROUP_TYPE
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.Photo
import com.vanniktech.emoji.EmojiTextView

class NearbyAdapter(
    val onNearbyClick: ((People.Nearby) -> Unit)?,
    val onUpgradeClick: (() -> Unit)?,
    val onPromptClick: (() -> Unit)?,
    val onGroupClick: ((Groups) -> Unit)?,
    val placesClient: PlacesClient,
    val preferences: PreferenceStore
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The group shown in the first row, or null when there is no group row; it sets the offset of
     * every person row.
     */
    private var topGroup: Groups? = null

    /**
     * Raised on each setItems call; a diff started under an older value is thrown away when it
     * finishes.
     */
    private var dataVersion: Int = 0
    /**
     * Read when the loading row is bound; setItems turns it off and updatePrompts sets it.
     */
    @JvmField
    var displayLoadingPrompt: Boolean = false

    /**
     * Person rows in display order; changed only by setItems or when a diff result is applied.
     */
    private val items: MutableList<People.Nearby> = mutableListOf()
    private var showUpgradePrompt = true
    private var showHeliumPopPrompt = true

    // The group row, when there is one, comes before the first person's row.
    private val firstPersonRow get() = if (topGroup == null) 0 else 1

    /**
     * Takes one of three paths: a full reload when the list is empty or the group row changed, a
     * range removal when the update is empty, and otherwise a background diff against a copy of
     * the current list. The version is raised before the paths split, so a diff still running from
     * an earlier call is dropped whichever path this call takes.
     */
    @SuppressLint("StaticFieldLeak")
    fun setItems(update: List<People.Nearby>, groups: Groups?) {
        // The group row comes, goes (a search brings none) or shows another group, which no diff
        // covers.
        val groupRowChanged = topGroup != groups
        topGroup = groups
        displayLoadingPrompt = false
        dataVersion++

        if (items.isEmpty() || groupRowChanged) {
            // This is also the path for the first load, when there is nothing to diff against.
            items.clear()
            items.addAll(update)
            notifyDataSetChanged()
        } else if (update.isEmpty()) {
            val size = items.size
            items.clear()
            // Person rows start after the group row, so with a group and 4 people positions 1 to 4
            // are removed.
            notifyItemRangeRemoved(firstPersonRow, size)
        } else {
            val startVersion = dataVersion
            // The copy keeps the diff's old list fixed; items itself is left alone until the
            // result is applied, so the old rows stay on screen meanwhile.
            DiffAsyncTask(ArrayList(items), update, startVersion, this).execute()
        }
    }

    /**
     * Stores the three flags and rebinds the rows at the end of the list so the trailing rows show
     * or hide.
     */
    fun updatePrompts(
        showUpgradePrompt: Boolean,
        showHeliumPopPrompt: Boolean,
        displayLoadingPrompt: Boolean,
    ) {
        this.showUpgradePrompt = showUpgradePrompt
        this.showHeliumPopPrompt = showHeliumPopPrompt
        this.displayLoadingPrompt = displayLoadingPrompt

        // Three rows, plus one when there is a group: with a group and 5 people itemCount is 9 and
        // positions 5 to 8 are rebound; without a group it is 8 and positions 5 to 7 are rebound.
        val itemsUpdate = 3 + (topGroup?.let { 1 } ?: 0)
        notifyItemRangeChanged(itemCount - itemsUpdate, itemsUpdate)
    }

    override fun getItemCount(): Int {
        // The three trailing rows count even when hidden, plus one for the group row.
        return if (topGroup == null) items.size + 3 else items.size + 4
    }

    override fun getItemViewType(position: Int): Int {

        // Index into items; it is -1 for the group row, which the first branch catches before the
        // range checks.
        val row = position - firstPersonRow
        return when {
            // With a group and 3 people, position 0 gets 16, positions 1 to 3 get 2, and positions
            // 4, 5 and 6 get 4, 6 and 8.
            position == 0 && topGroup != null -> 16 // group
            row <= items.size - 1 -> 2 // person nearby
            row == items.size -> 4 // loading
            row == items.size + 1 -> 6 // upgrade prompt
            row == items.size + 2 -> 8 // Helium Pop prompt
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Binds each holder type from adapter state; hidden prompts are collapsed rather than removed,
     * so getItemCount and the view types stay fixed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NearbyAdapter.PhotoViewHolder) {
            val row = position - firstPersonRow
            // A position past the current items list leaves the holder as it was.
            if (row >= items.size) return

            val nearby = items[row]

            val binding = holder.photoBinding
            binding.pager.offscreenPageLimit = 1

            // With a primary photo the pager gets a PeopleGalleryAdapter built from that photo and
            // the photos list, and its click callback reports the person; without one the pager
            // shows a plain gray background and the card root takes the tap instead. Each branch
            // clears what the other sets because holders are reused for different people.
            if (nearby.primaryPhotoId?.isNotEmpty() == true) {
                binding.pager.adapter = PeopleGalleryAdapter(
                    clickListener = {
                        this.onNearbyClick?.invoke(nearby)
                    },
                    Photo(nearby.primaryPhotoId),
                    nearby.photos
                )
                // Swiping is allowed only when the photos list is not empty.
                binding.pager.isUserInputEnabled = nearby.photos.isNotEmpty()
                binding.pager.background = null
                binding.root.setOnClickListener(null)
            } else {
                binding.pager.isUserInputEnabled = false
                binding.pager.adapter = null
                binding.pager.background =
                    ContextCompat.getDrawable(binding.pager.context, R.color.lighterGray)

                binding.root.setOnClickListener(NearbyItemClickListener(this, nearby))
            }

            binding.tagContainer.setTags(nearby.mytags, false)
            // Shown under the same condition that allows swiping.
            binding.closeButton.isVisible = nearby.photos.isNotEmpty()
            binding.closeButton.setOnClickListener(PagerNextClickListener(holder))

            // Name, then age and occupation when present, joined by bullets
            var titleText: String = nearby.name.orEmpty()
            // Age may be null, is turned into text and is skipped when blank, so "Ana", 30, "Chef"
            // gives "Ana • 30 • Chef" and a null age gives "Ana • Chef".
            if ((nearby.age ?: "").toString().isNotBlank()) {
                titleText += " \u2022 " + nearby.age
            }
            if (!nearby.occupation.isNullOrBlank()) {
                titleText += " \u2022 " + nearby.occupation
            }

            binding.titleEmoji.text = titleText

            with(binding.labelText) {
                // The label shows only when justJoined is exactly true; null hides it.
                isVisible = nearby.justJoined == true
                text = binding.root.context.getString(R.string.new_joined) + " "
            }

        } else if (holder is NearbyAdapter.UpgradeViewHolder) {
            if (showUpgradePrompt) {
                // Layout params are reset on every bind because a reused holder may still have the
                // zero height from a hidden bind.
                holder.upgradeBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.upgradeBinding.root.isGone = false
                holder.upgradeBinding.actionButton.setOnClickListener(
                    SecondaryClickListener(
                        this
                    )
                )
            } else {
                // Gone plus a zero height keeps the row at its position while it takes no space,
                // and the listener is removed so the hidden row ignores clicks.
                holder.upgradeBinding.root.isGone = true
                holder.upgradeBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                holder.upgradeBinding.actionButton.setOnClickListener(null)
            }
        } else if (holder is NearbyAdapter.HeliumPopViewHolder) {
            // Same show and hide pattern as the upgrade row, with the click listener on
            // contentLayout.
            if (showHeliumPopPrompt) {
                holder.heliumPopBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.heliumPopBinding.root.isGone = false
                holder.heliumPopBinding.contentLayout.setOnClickListener(
                    CallbackClickListener2(
                        this
                    )
                )
            } else {
                holder.heliumPopBinding.root.isGone = true
                holder.heliumPopBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                holder.heliumPopBinding.contentLayout.setOnClickListener(null)
            }
        } else if (holder is NearbyAdapter.LoadingViewHolder) {
            if (displayLoadingPrompt) {
                holder.loadingBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                holder.loadingBinding.root.isGone = false
            } else {
                holder.loadingBinding.root.isGone = true
                holder.loadingBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
            }
        } else if (holder is GroupViewHolder) {
            topGroup?.let { groups ->
                val context: Context = holder.itemView.context
                // requireViewById throws if a view is missing; onCreateViewHolder already checked
                // these ids.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tvGroupName).text = groups.name
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tvVisitors).text =
                    context.getString(R.string.groups_visitors, groups.visitors)
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.tvDescription).text = groups.description
                holder.itemView.setOnClickListener(GroupClickListener(this, groups))

                // Google place groups load their image through loadGroupPhoto with the place id
                // and photo offset; other groups load groups.background with Preset.PRESET_1.
                if (groups.type == GROUP_TYPE.GOOGLE_PLACE.value) {
                    val nearbyImageView = ViewCompat.requireViewById<ImageView>(holder.itemView, R.id.imgGroup)
                    loadGroupPhoto(
                        preferences,
                        placesClient,
                        groups.id,
                        groups.googlePlaceId,
                        groups.photoOffset,
                        false,
                        nearbyImageView,
                        null
                    )
                } else {
                    val nearbyImageView = ViewCompat.requireViewById<ImageView>(holder.itemView, R.id.imgGroup)
                    nearbyImageView.loadNearbyPhoto(groups.background, Preset.PRESET_1)
                }
            }
        }
    }

    /**
     * Builds a holder for each type number from getItemViewType. Bindings are put together by hand
     * from looked-up child views, so a layout that lacks one of those ids fails here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.tags_page, parent, false)
            val titleEmoji = ViewCompat.requireViewById<EmojiTextView>(view, R.id.titleEmoji)
            // titleEmoji's parent fills the LinearLayout slot of the binding, so that parent must
            // be a LinearLayout or the cast throws.
            return PhotoViewHolder(
                TagsPageBinding(
                    view as FrameLayout,
                    ViewCompat.requireViewById(view, R.id.closeButton),
                    titleEmoji,
                    titleEmoji.parent as LinearLayout,
                    ViewCompat.requireViewById(view, R.id.tagContainer),
                    ViewCompat.requireViewById(view, R.id.labelText),
                    ViewCompat.requireViewById(view, R.id.pager)
                )
            )
        } else if (viewType == 4) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.linear_container, parent, false)
            // Each root cast assumes the layout's root type; a different root throws
            // ClassCastException.
            return LoadingViewHolder(
                LinearContainerBinding(view as LinearLayoutCompat)
            )
        } else if (viewType == 6) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.button_bar, parent, false)
            return UpgradeViewHolder(
                ButtonBarBinding(view as ConstraintLayout, ViewCompat.requireViewById(view, R.id.promptText), ViewCompat.requireViewById(view, R.id.actionButton))
            )
        } else if (viewType == 8) {
            return HeliumPopViewHolder(
                HeliumPopPromptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else if (viewType == 16) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_group_nearby,
                parent,
                false
            )
            // The group row needs all of these views
            val missingId = when {
                view.findViewById<ImageView>(R.id.imgGroup) == null -> R.id.imgGroup
                view.findViewById<TextView>(R.id.tvDescription) == null -> R.id.tvDescription
                view.findViewById<TextView>(R.id.tvGroupName) == null -> R.id.tvGroupName
                view.findViewById<TextView>(R.id.tvVisitors) == null -> R.id.tvVisitors
                else -> null
            }
            // The first missing id, in the order checked, is reported by its resource name.
            if (missingId != null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            return GroupViewHolder(
                view as CardView
            )
        } else {
            // Empty placeholder row for any other view type
            val view = View(parent.context)
            // Any unknown type gets a bare View, so the row draws nothing.
            return EmptyViewHolder(
                view
            )
        }
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class PhotoViewHolder(val photoBinding: TagsPageBinding) :
        RecyclerView.ViewHolder(photoBinding.root)

    inner class UpgradeViewHolder(val upgradeBinding: ButtonBarBinding) :
        RecyclerView.ViewHolder(upgradeBinding.root)

    inner class HeliumPopViewHolder(val heliumPopBinding: HeliumPopPromptBinding) :
        RecyclerView.ViewHolder(heliumPopBinding.root)

    inner class LoadingViewHolder(val loadingBinding: LinearContainerBinding) :
        RecyclerView.ViewHolder(loadingBinding.root)

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Computes the diff between a snapshot of items and the new list on a background thread. On
     * the main thread it applies the result only if no later setItems call has happened.
     */
    class DiffAsyncTask(
        private val oldItems: ArrayList<People.Nearby>,
        private val newItems: List<People.Nearby>,
        private val startVersion: Int,

        val adapter: NearbyAdapter

    ) :
        AsyncTask<Void, Void, DiffUtil.DiffResult>() {

        override fun doInBackground(vararg voids: Void?): DiffUtil.DiffResult {
            return DiffUtil.calculateDiff(DiffCallback(oldItems, newItems))
        }

        override fun onPostExecute(diffResult: DiffUtil.DiffResult) {
            // A mismatch means a later setItems already replaced the data, so this result is
            // dropped and items is left to that call.
            if (startVersion == adapter.dataVersion) {
                // items is replaced before the notifications, so the adapter's state matches the
                // positions they describe.
                adapter.items.clear()
                adapter.items.addAll(newItems)

                // The diff counts person rows; the group row before them shifts each position.
                val offset = adapter.firstPersonRow
                diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                    // With a group row, a diff insert at position 0 becomes
                    // notifyItemRangeInserted(1, count).
                    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position + offset, count)
                    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position + offset, count)
                    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition + offset, toPosition + offset)
                    override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyItemRangeChanged(position + offset, count, payload)
                })

            }
        }
    }
}
