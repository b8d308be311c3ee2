/*
 * Shows a list of People.Hi as story cards, each with a photo pager, a title line, an expire-soon
 * marker and an inline preview of the last chat message, where the preview layout depends on the
 * message type. updateItems bumps a version counter and then either replaces the list at once or
 * computes a DiffUtil diff in the background through DiffTask. A diff result is applied only if no
 * newer update arrived while it ran. HiViewHolder.bind rebuilds the preview frame on every bind
 * and keeps at most one map preview, whose MapView lifecycle it ends before the frame is rebuilt.
 */
package app.home.nearby

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BlurredImageBinding
import app.databinding.EmojiMessageBinding
import app.databinding.ImagePairBinding
import app.databinding.MapCardBinding
import app.databinding.PairedItemBinding
import app.databinding.PhotoFrameBinding
import app.databinding.PhotoItemBaseBinding
import app.databinding.RelativeRowBinding
import app.databinding.StoryCardBinding
import app.groups.places.ImageQuality
import app.groups.places.ImageSize
import app.groups.places.ImageUtils
import app.groups.places.loadGif
import app.groups.places.loadImageSized
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.Photo

/**
 * All five callbacks are nullable. markAsRead calls onItemClick with ?.invoke, so a null callback
 * is simply skipped there.
 */
class HiPeopleAdapter(val onItemClick: ((People.Hi) -> Unit)?,
                      val onProfileClick: ((People.Hi) -> Unit)?,
                      val onAcceptClick: ((People.Hi) -> Unit)?,
                      val onRemoveClick: ((People.Hi) -> Unit)?,
                      val onReplyClick: ((name: String, people: String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This is the only view type: getItemViewType returns it for every position, and
         * onCreateViewHolder ignores viewType.
         */
        const val VIEW_TYPE_HI = 4
    }

    /**
     * This is the list that getItemCount and onBindViewHolder read. Code in this adapter replaces
     * it with a new list and never mutates it in place; markAsRead, for example, builds a mutable
     * copy.
     */
    var items: List<People.Hi> = emptyList()

    /**
     * Incremented on every updateItems call, so a DiffTask started earlier can tell it is stale.
     * Example: update A starts a diff with version 1, then update B arrives and sets version 2;
     * when A finishes, 1 != 2, so A's result is dropped.
     */
    private var dataVersion = 0

    /**
     * Computes the diff on a background thread from a snapshot of the old list. It holds a strong
     * reference to the adapter until it completes.
     */
    @SuppressLint("StaticFieldLeak")
    class DiffTask(private val oldList: ArrayList<People.Hi>,
                   private val newList: List<People.Hi>,
                   private val version: Int,
                   private val adapter: HiPeopleAdapter
    ) : AsyncTask<Void, Void, DiffUtil.DiffResult>() {

        override fun doInBackground(vararg voids: Void?): DiffUtil.DiffResult {
            // This runs off the main thread, so oldList must be a copy that the UI thread will not
            // replace or change during the comparison.
            return DiffUtil.calculateDiff(HiPeopleDiffCallback(oldList, newList))
        }

        override fun onPostExecute(result: DiffUtil.DiffResult) {
            // This runs on the main thread. items is assigned before the updates are dispatched,
            // so any getItemCount or onBindViewHolder calls triggered by the notifications already
            // see the new list.
            if (version == adapter.dataVersion) {
                adapter.items = newList
                result.dispatchUpdatesTo(adapter)
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun updateItems(update: List<People.Hi>) {
        // This increment also happens in the two direct cases below, so any diff still in flight
        // is discarded when it finishes.
        dataVersion++
        when {
            // When there is nothing to diff against, a full refresh is cheaper than computing a
            // diff.
            items.isEmpty() -> {
                items = update
                notifyDataSetChanged()
            }
            update.isEmpty() -> {
                // The size has to be read before items is cleared; otherwise the removed range
                // would be 0 rows and RecyclerView would keep showing stale rows.
                val oldSize = items.size
                items = emptyList()
                notifyItemRangeRemoved(0, oldSize)
            }
            else -> {
                val startVersion = dataVersion
                // This snapshot is what DiffTask compares against, and items stays unchanged until
                // onPostExecute.
                val oldItems = ArrayList(items)
                DiffTask(oldItems, update, startVersion, this).execute()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_HI
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout root must be a CardView or the cast throws. requireViewById throws if an id
        // is missing. The binding constructor takes its views by position, so the argument order
        // matters.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.story_card, parent, false)
        val binding = StoryCardBinding(
            view as CardView,
            ViewCompat.requireViewById(view, R.id.closeButton),
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.emojiText),
            ViewCompat.requireViewById(view, R.id.avatarOne),
            ViewCompat.requireViewById(view, R.id.avatarTwo),
            ViewCompat.requireViewById(view, R.id.frame),
            ViewCompat.requireViewById(view, R.id.pager)
        )
        return HiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HiViewHolder) {
            val people = items[position]
            holder.bind(people)
        }
    }

    /**
     * Declared inner so it can read items and the adapter's callbacks.
     */
    inner class HiViewHolder(val binding: StoryCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Remembers the current map preview so that its MapView can be paused and destroyed when
         * this holder is rebound.
         */
        private var mapChatHolder: MapChatViewHolder? = null

        fun bind(people: People.Hi) {
            val context = itemView.context
            // pager
            binding.pager.apply {
                // Keeps one page on each side of the current page alive.
                offscreenPageLimit = 1
                // With a primary photo, the gallery adapter is installed, swiping is allowed only
                // if extra photos exist, and the card's own click is cleared. With no primary
                // photo, no gallery is shown even if photos is non-empty: the pager turns gray and
                // a tap on the card goes to PersonClickListener.
                if (!people.primaryPhotoId.isNullOrEmpty()) {
                    adapter =
                        PeopleGalleryAdapter(NotifyHiItemAction(this@HiViewHolder, people), Photo(people.primaryPhotoId), people.photos)
                    isUserInputEnabled = people.photos.isNotEmpty()
                    background = null
                    binding.root.setOnClickListener(null)
                } else {
                    isUserInputEnabled = false
                    adapter = null
                    background = ContextCompat.getDrawable(context, R.color.lighterGray)
                    binding.root.setOnClickListener(PersonClickListener(this@HiViewHolder, people))
                }
            }
            // Shown only with two or more photos, but its listener is attached either way.
            binding.closeButton.visibility = if (people.photos.size > 1) View.VISIBLE else View.GONE
            binding.closeButton.setOnClickListener(AdapterPagerNextClickListener(this))

            // title
            binding.emojiText.text = "${people.name}${if (!"${people.age ?: ""}".isNullOrBlank()) " • ${people.age}" else ""}" +
                    "${if (people.occupation.isNullOrBlank()) "" else " • ${people.occupation}"}"

            // expire soon indicator
            if (people.expireSoon == true) {
                // View.setForeground exists only from API 23, so on older devices only the
                // titleText visibility changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.pager.foreground = ColorDrawable(ContextCompat.getColor(context, R.color.white_expire_soon))
                }
                binding.titleText.visibility = View.VISIBLE
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.pager.foreground = null
                }
                binding.titleText.visibility = View.GONE
            }

            // last chat message
            val parent = binding.frame
            // This pairs with the onCreate/onResume calls in MapChatViewHolder.bind. The old
            // preview views are then dropped, and new ones are inflated on every bind.
            mapChatHolder?.let {
                it.binding.mapView.onPause()
                it.binding.mapView.onDestroy()
            }
            mapChatHolder = null
            parent.removeAllViews()
            val chat = people.lastChatMessage
            if (chat != null) {
                // Only these seven types get a preview. Any other non-null type leaves the frame
                // empty but still VISIBLE, because of the step further down.
                if (chat.type == MessageType.message.name
                        || chat.type == MessageType.image.name
                        || chat.type == MessageType.location.name
                        || chat.type == MessageType.tag.name
                        || chat.type == MessageType.giphy.name
                        || chat.type == MessageType.photolike.name
                        || chat.type == MessageType.emoji.name) {
                    // Each branch inflates without attaching, adds the view to the frame itself,
                    // and then wraps it in its binding. Because of the outer check, the else
                    // branch is reached only for emoji.
                    val lastChatHolder: LastChatViewHolder = LayoutInflater.from(parent.context).run {
                        when (chat.type) {
                            MessageType.message.name -> inflate(R.layout.adapter_people_last_chat_text, parent, false).also {
                                parent.addView(it)
                            }.let {
                                TextChatViewHolder(RelativeRowBinding(it as RelativeLayout, ViewCompat.requireViewById(it, R.id.iconImage), it, ViewCompat.requireViewById(it, R.id.titleText)))
                            }
                            MessageType.image.name -> inflate(R.layout.adapter_people_last_chat_image, parent, false).also {
                                parent.addView(it)
                            }.let {
                                ImageChatViewHolder(BlurredImageBinding(it as FrameLayout, it, ViewCompat.requireViewById(it, R.id.clipView), ViewCompat.requireViewById(it, R.id.blurView), ViewCompat.requireViewById(it, R.id.imageView)))
                            }
                            MessageType.location.name -> inflate(R.layout.adapter_people_last_chat_map, parent, false).also {
                                parent.addView(it)
                            }.let {
                                MapChatViewHolder(MapCardBinding(it as FrameLayout, ViewCompat.requireViewById(it, R.id.imageView), ViewCompat.requireViewById(it, R.id.iconClipCircleView), ViewCompat.requireViewById(it, R.id.mapView)))
                            }
                            MessageType.tag.name -> inflate(R.layout.adapter_people_last_chat_tag, parent, false).also {
                                parent.addView(it)
                            }.let {
                                TagChatViewHolder(PairedItemBinding(it as ConstraintLayout, ViewCompat.requireViewById(it, R.id.itemContainer), ViewCompat.requireViewById(it, R.id.titleText), ViewCompat.requireViewById(it, R.id.subtitleText), ViewCompat.requireViewById(it, R.id.divider), ViewCompat.requireViewById(it, R.id.footer)))
                            }
                            MessageType.giphy.name -> inflate(R.layout.adapter_people_last_chat_giphy, parent, false).also {
                                parent.addView(it)
                            }.let {
                                GiphyChatViewHolder(ImagePairBinding(it as FrameLayout, ViewCompat.requireViewById(it, R.id.container), ViewCompat.requireViewById(it, R.id.avatar), ViewCompat.requireViewById(it, R.id.badge)))
                            }
                            MessageType.photolike.name -> inflate(R.layout.adapter_people_last_chat_photolike, parent, false).also {
                                parent.addView(it)
                            }.let {
                                // DataBindingUtil.bind returns null when the included view is not
                                // a data-binding layout, and the !! then throws.
                                PhotoLikeChatViewHolder(PhotoFrameBinding(it as FrameLayout, DataBindingUtil.bind<PhotoItemBaseBinding>(ViewCompat.requireViewById(it, R.id.includeLayout))!!))
                            }
                            else -> inflate(R.layout.adapter_people_last_chat_emoji, parent, false).also {
                                parent.addView(it)
                            }.let {
                                EmojiChatViewHolder(EmojiMessageBinding(it as FrameLayout, ViewCompat.requireViewById(it, R.id.emojiText)))
                            }
                        }
                    }
                    lastChatHolder.bind(chat)
                    // Only a map preview is remembered, because it is the only one with a
                    // lifecycle to end on rebind.
                    if (lastChatHolder is MapChatViewHolder) mapChatHolder = lastChatHolder
                }
                parent.visibility = View.VISIBLE
            } else {
                parent.visibility = View.GONE
            }

            // These listeners are built from the adapter alone, without the person, so the person
            // is attached to each view as its tag.
            binding.avatarTwo.tag = people
            binding.avatarTwo.setOnClickListener(PrimaryItemClickListener(this@HiPeopleAdapter))

            binding.avatarOne.tag = people
            binding.avatarOne.setOnClickListener(SecondaryItemClickListener(this@HiPeopleAdapter))

            // last chat message area
            parent.setOnClickListener(ItemClickListener(this@HiPeopleAdapter, people))
        }

        fun markAsRead(item: People.Hi) {
            // layoutPosition is -1 when the holder is not laid out, and it can exceed the list
            // after a shrink; in either case nothing happens. The callback gets the item currently
            // at that slot, but the slot is overwritten with a copy of the passed-in item marked
            // HI_READ.
            if (layoutPosition < items.size && layoutPosition >= 0) {
                onItemClick?.invoke(items[layoutPosition])
                items = items.toMutableList().apply { this[layoutPosition] = item.copy(interactionState = PeopleInteractiveState.HI_READ.code) }
            }
        }

        /**
         * A shared bind(chat) lets HiViewHolder.bind bind any preview without knowing its type.
         * These holders are never handed to RecyclerView; they only wrap the inflated views.
         */
        abstract inner class LastChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bind(chat: ChatMessage)
        }

        inner class TextChatViewHolder(val binding: RelativeRowBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                // A recalled message hides the row, but its text is still set.
                binding.root.visibility = if (chat.isRecalled) View.GONE else View.VISIBLE
                binding.titleText.text = chat.body.message

                binding.iconImage.setOnClickListener(ChatClickListener(this@HiPeopleAdapter, chat))
            }
        }

        inner class ImageChatViewHolder(val binding: BlurredImageBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                // A null image path is passed as "". If readFileText returns null, isGif is null:
                // the blur step is skipped and the bitmap branch runs with a null file.
                val file = ImageUtils.readFileText(binding.root.context, chat.body.image ?: "")
                val isGif = file?.endsWith(".gif")

                // placeholder
                if (chat.placeholder == true) {
                    // reset image
                    binding.imageView.setImageBitmap(null)
                    binding.root.visibility = View.GONE
                    return
                }

                // blur status
                if (isGif == false) {
                    // if not gif
                    binding.blurView.apply {
                        val status = chat.blurred
                        // A blurred value of 0 hides the overlay; any other value is passed to
                        // setBlurStatus.
                        if (status == 0) visibility = View.GONE
                        else {
                            visibility = View.VISIBLE
                            setBlurStatus(status)
                        }
                    }
                }
                binding.root.visibility = View.VISIBLE

                // The single-argument override(width) used below sets both width and height to
                // this size.
                val width = binding.imageView.resources.getDimensionPixelSize(R.dimen.people_last_chat_item_image_width)

                // load gif
                if (isGif == true) {
                    // GIFs always hide the blur overlay, whatever chat.blurred says.
                    binding.blurView.visibility = View.GONE
                    val bytes = ImageUtils.decodeTrimmedBase64(file)?.toList()?.toByteArray()
                    Glide.with(binding.imageView.context)
                            .asGif()
                            .load(bytes)
                            .apply(RequestOptions().skipMemoryCache(true).useAnimationPool(true).override(width).fitCenter())
                            .into(binding.imageView)
                } else {
                    // load image
                    val bitmap = try {
                        // Base64 decoding is tried first; on any exception, the same string is
                        // treated as a file and loaded from there.
                        ImageUtils.decodeBase64Bitmap(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // fall back to loading from file
                        ImageUtils.loadBitmapFromFile(binding.root.context, file)
                    }
                    Glide.with(binding.imageView.context)
                            .asBitmap()
                            .load(bitmap)
                            .apply(RequestOptions().skipMemoryCache(true).useAnimationPool(true).override(width).fitCenter())
                            .listener(object: RequestListener<Bitmap> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                                    // Returning false lets Glide handle the failure as usual on
                                    // the target.
                                    return false
                                }

                                // Returning true tells Glide not to set the resource on the
                                // target, so the bitmap is set here by hand. A layout is then
                                // requested on both views so they resize to the new bitmap.
                                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean) = true.also {
                                    binding.imageView.setImageBitmap(resource)
                                    binding.imageView.requestLayout()
                                    binding.clipView.requestLayout()
                                }
                            })
                            .into(binding.imageView)
                }
            }
        }

        inner class MapChatViewHolder(val binding: MapCardBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                binding.mapView.apply {
                    // A MapView needs its lifecycle forwarded by hand. It is created and resumed
                    // here, and HiViewHolder.bind pauses and destroys it before the next bind.
                    onCreate(null)
                    getMapAsync(LocationMapCallback(chat, this@MapChatViewHolder))
                    onResume()
                }
            }
        }

        inner class GiphyChatViewHolder(val binding: ImagePairBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                binding.container.apply {
                    // Clips the container's children to its background outline.
                    clipToOutline = true
                }

                binding.badge.loadGif(chat.body.image)
                // The avatar is shown only when the message has text.
                binding.avatar.visibility = if (chat.body.message.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        inner class PhotoLikeChatViewHolder(val binding: PhotoFrameBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                val context = itemView.context

                // PhotoFrameBinding wraps the included PhotoItemBaseBinding, which is why the
                // views are reached through binding.binding.
                binding.binding.bodyText.apply {
                    text = chat.body.message
                    setTextColor(ContextCompat.getColor(context, R.color.app_text_color_black_dark))
                }
                binding.binding.avatar.apply {
                    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.green_icon_global))
                }
                binding.binding.container.apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // cornerRadii takes 8 values, an x/y pair for each corner. Setting all of
                        // them to 42 px gives a uniformly rounded rectangle.
                        cornerRadii = FloatArray(8).apply {
                            val radius = 42f
                            for (i in indices) {
                                this[i] = radius
                            }
                        }
                        setColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
                // The image is loaded at ECO size and quality with 24 rounded corners. The
                // callback sets the bitmap and invalidates clipGroup so the clipped area redraws.
                binding.binding.icon.loadImageSized(ImageSize.eco, chat.body.image, fidelity = ImageQuality.ECO, cornerRadius = 24) { bitmap ->
                    binding.binding.icon.setImageBitmap(bitmap)
                    binding.binding.clipGroup.invalidate()
                }
            }
        }

        inner class TagChatViewHolder(val binding: PairedItemBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                binding.setValue.setText(R.string.compliment_received_first_message)
                // Tags are looked up by key. When none matches, the title keeps the text from the
                // freshly inflated layout, and the color falls back to green_icon_global below.
                val tag = MelraLixList.data.find { it.key == chat.body.tag }
                tag?.let {
                    binding.setTitle.text = binding.root.resources.getString(tag.name)
                }
                val color = ContextCompat.getColor(binding.root.context,
                        tag?.color ?: R.color.green_icon_global) // default

                // The same resolved color tints the container and fills the divider and footer
                // shapes, so all three always match.
                binding.itemContainer.backgroundTintList = ColorStateList.valueOf(color)

                binding.divider.apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        cornerRadii = FloatArray(8).apply {
                            val radius = 8f
                            for (i in indices) {
                                this[i] = radius
                            }
                        }
                        setColor(ColorStateList.valueOf(color))
                    }
                }
                binding.footer.apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        cornerRadii = FloatArray(8).apply {
                            val radius = 8f
                            for (i in indices) {
                                this[i] = radius
                            }
                        }
                        setColor(ColorStateList.valueOf(color))
                    }
                }
            }
        }

        inner class EmojiChatViewHolder(val binding: EmojiMessageBinding) : LastChatViewHolder(binding.root) {
            override fun bind(chat: ChatMessage) {
                // The emoji message text is shown exactly as received.
                binding.emojiText.text = chat.body.message
            }
        }
    }
}
