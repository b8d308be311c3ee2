/*
 * Feeds a RecyclerView with a view of the profile held in one Me object: a header with location
 * and online status, photo cards, a description block, an emoji line, two tag sections and a
 * user-id footer. getItemViewType maps each position to one of seven view-type constants,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from me. Any
 * section with nothing to show is hidden and collapsed to zero height. Photo slots are placed by
 * the same layout in getItemViewType and in the PhotoViewHolder branch of onBindViewHolder, so the
 * two must be changed together.
 */
package app.editprofile

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.HtmlCompat
import androidx.core.view.OneShotPreDrawListener
import app.databinding.EmojiDescriptionBinding
import app.databinding.InterestsBinding
import app.databinding.ProfileDescriptionBinding
import app.databinding.ProfileFooterBinding
import app.databinding.ProfileMyTagsBinding
import app.databinding.ProfilePhotoBinding
import app.databinding.TagRowBinding
import app.groups.places.loadImageWithCallback
import app.profile.detail.ProfileHeaderBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.Photo
import com.vanniktech.emoji.EmojiTextView

/**
 * Row count and photo list are fixed from me.photos when the adapter is built, while every other
 * section reads me again on each bind.
 */
class MyProfileAdapter(
    val me: Me,
    val onItemClick: (String) -> Unit
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Never empty: with no photos the list holds only the EMPTY_PHOTO placeholder, so the layout
     * always has a photo slot at position 1 and bindPhoto shows the default picture there.
     */
    val photos = if (me.photos.isEmpty()) listOf(EMPTY_PHOTO) else me.photos

    /**
     * Six fixed rows (header, description, emoji, my-tags, tags, user id) plus one row per photo;
     * three photos give 9 rows, positions 0 to 8.
     */
    override fun getItemCount(): Int = 6 + photos.size

    // Photos are interleaved with the description, emoji and my-tags rows.
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> VIEW_HEADER

            // The last two positions are always the tags row and the user-id footer, whatever the
            // photo count; with two photos itemCount is 8, so 6 is tags and 7 is the footer.
            itemCount - 2 -> VIEW_TAGS

            itemCount - 1 -> VIEW_USER_ID

            else -> {
                // Middle positions 1 to itemCount-3 start with a photo, then interleave the text
                // sections with the first photos; photos.size is at least 1 because photos falls
                // back to the placeholder.
                when (photos.size) {
                    0 -> when (position) {
                        1 -> VIEW_DESC
                        2 -> VIEW_EMOJI
                        else -> VIEW_MY_TAGS
                    }

                    // One photo, itemCount 7: 1 photo, 2 description, 3 emoji, 4 my-tags.
                    1 -> when (position) {
                        2 -> VIEW_DESC
                        3 -> VIEW_EMOJI
                        4 -> VIEW_MY_TAGS
                        else -> VIEW_PHOTO
                    }

                    // Two photos, itemCount 8: 1 photo, 2 description, 3 photo, 4 emoji, 5
                    // my-tags.
                    2 -> when (position) {
                        2 -> VIEW_DESC
                        4 -> VIEW_EMOJI
                        5 -> VIEW_MY_TAGS
                        else -> VIEW_PHOTO
                    }

                    else -> when (position) {
                        // Three or more photos: 1, 3 and 5 are photos split by description at 2
                        // and emoji at 4, my-tags sits at 6, and each further photo fills 7 up to
                        // itemCount-3; with five photos (itemCount 11) positions 7 and 8 are
                        // photos.
                        2 -> VIEW_DESC
                        4 -> VIEW_EMOJI
                        6 -> VIEW_MY_TAGS
                        else -> VIEW_PHOTO
                    }
                }
            }
        }

    /**
     * Dispatches on the holder's class rather than the view type; an EmptyViewHolder matches no
     * branch and is left as created.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyProfileAdapter.HeaderViewHolder -> {
                val context = holder.itemView.context
                // Travel mode wins over the location setting; a shown location that is null
                // becomes empty, which skips the location chip below, and otherwise the generic
                // nearby text is used.
                val location = when {
                    me.travel == true -> context.getString(R.string.traveler)
                    me.settings?.showLocation == true -> me.location ?: ""
                    else -> context.getString(R.string.nearby_text)
                }
                // The status is always the online-status string filled with the today string,
                // independent of any value in me.
                val status = context.getString(
                    R.string.chat_profile_online_status,
                    context.getString(R.string.status_today)
                )

                val tagsLayout = holder.binding.flexboxLayout
                val isTraveler = me.travel == true
                val tempViewNodeList = mutableListOf<ProfileHeaderBuilder.HeaderItem>()
                // Holders are reused, so chips from an earlier bind are removed first; without
                // this each rebind would append another location and status chip.
                tagsLayout.removeAllViews()

                if (!TextUtils.isEmpty(location)) {
                    val textView =
                        LayoutInflater.from(context).inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView
                    // Picks the traveller or location-mark icon as the left drawable only; the
                    // other three sides get none.
                    textView.setCompoundDrawablesWithIntrinsicBounds(if (isTraveler) R.drawable.ic_traveller_tiny else R.drawable.ic_location_mark_tiny, 0, 0, 0)
                    tagsLayout.addView(textView)
                    // The trailing bullet separates the location chip from the status chip added
                    // after it in the flexbox.
                    textView.text = "$location \u2022 "
                    tempViewNodeList.add(
                        ProfileHeaderBuilder.HeaderItem(
                            view = textView,
                            text = location,
                            icon = null
                        )
                    )
                }

                if (!TextUtils.isEmpty(status)) {
                    val textView =
                        LayoutInflater.from(context).inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView
                    tagsLayout.addView(textView)
                    textView.text = status
                    tempViewNodeList.add(
                        ProfileHeaderBuilder.HeaderItem(
                            view = textView,
                            text = status,
                            icon = null
                        )
                    )
                }

                holder.itemView.setOnClickListener(null)
            }

            is MyProfileAdapter.InfoViewHolder -> {
                // The block shows when any one of description, age, height, smoking or occupation
                // exists; with only an age of 30 the block is visible, its description text and
                // divider are hidden, and the age goes among the tags.
                val hasPersonalInfoToDisplay = !me.description.isNullOrEmpty() || me.age != null || me.height != null || me.smokeId != null || me.occupation != null
                when {
                    hasPersonalInfoToDisplay -> {
                        holder.binding.descText.text = me.description ?: ""
                        holder.binding.descText.visibility = if (me.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                        holder.binding.divider.visibility = if (me.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                        holder.binding.root.visibility = View.VISIBLE

                        // Fills flexTags from the values below; age is passed as text with empty
                        // for null, and smokeId 0, 1 and 2 map to never, socially and regularly,
                        // any other id to an empty string.
                        ProfileHeaderBuilder.populateHeader(
                            flProfileHeader = holder.binding.flexTags,
                            context = holder.itemView.context,
                            age = me.age?.toString() ?: "",
                            height = me.height,
                            smoking = when (me.smokeId) {
                                0 -> holder.itemView.context.getString(R.string.edit_smoking_never)
                                1 -> holder.itemView.context.getString(R.string.edit_smoking_socially)
                                2 -> holder.itemView.context.getString(R.string.edit_smoking_regularly)
                                else -> ""
                            },
                            occupationStr = me.occupation ?: ""
                        )
                    }

                    else -> {
                        // Besides hiding the root, its layout height is set to 0 so the row takes
                        // no space in the list; the tags, emoji and my-tags rows use the same
                        // pattern.
                        with(holder) {
                            binding.descText.visibility = View.GONE
                            binding.root.visibility = View.GONE
                            val params = binding.root.layoutParams
                            params.height = 0
                            binding.root.layoutParams = params
                        }
                    }
                }
            }

            is MyProfileAdapter.PhotoViewHolder -> {
                // Finds this position's photo by the same layout as getItemViewType; a position
                // that is not a photo slot returns without binding.
                val photo = when (photos.size) {
                    1 -> when (position) {
                        1 -> photos.single()
                        else -> return
                    }
                    2 -> when (position) {
                        1 -> photos[0]
                        3 -> photos[1]
                        else -> return
                    }
                    // With three photos, positions 1, 3 and 5 hold photos[0], photos[1] and
                    // photos[2].
                    3 -> when (position) {
                        1 -> photos[0]
                        3 -> photos[1]
                        5 -> photos[2]
                        else -> return
                    }
                    else -> when {
                        photos.isEmpty() -> {
                            holder.bindPhoto(EMPTY_PHOTO)
                            holder.itemView.setOnClickListener(null)
                            return
                        }

                        // From position 7 on, four non-photo rows (header, description, emoji,
                        // my-tags) precede the slot, so 7 maps to photos[3] and 8 to photos[4].
                        position > 5 -> photos[position - 4]
                        position == 1 -> photos[0]
                        position == 3 -> photos[1]
                        position == 5 -> photos[2]
                        else -> return
                    }
                }

                with(holder) {
                    bindPhoto(photo)
                    itemView.setOnClickListener(null)
                }
            }

            is MyProfileAdapter.TagsViewHolder -> {
                val tags = me.tags
                val context = holder.itemView.context
                val hasTags = tags.isNotEmpty()

                when {
                    hasTags -> {
                        // Defers tag drawing to a TagViewRefresher that runs once, just before
                        // tagView is next drawn and so after it has been laid out; it is handed
                        // the view, this holder, the tags and the context.
                        OneShotPreDrawListener.add(
                            holder.binding.tagView,
                            TagViewRefresher(holder.binding.tagView, holder, tags, context)
                        )

                        with(holder.binding) {
                            tagView.visibility = View.VISIBLE
                            tagTitleText.visibility = View.GONE
                            rootLayout.visibility = View.VISIBLE
                        }
                    }

                    // An empty tag list collapses the row to zero height, as in the other optional
                    // sections.
                    !hasTags -> {
                        with(holder.binding) {
                            rootLayout.visibility = View.GONE

                            val params = rootLayout.layoutParams
                            params.height = 0
                            rootLayout.layoutParams = params
                        }
                    }
                }
            }

            is MyProfileAdapter.UserIdViewHolder -> {
                // The id is inserted into an HTML string resource and parsed; the six separator
                // flags together make block elements end with a single line break instead of a
                // blank line, the same as FROM_HTML_MODE_COMPACT.
                holder.binding.userIdText.text =
                    HtmlCompat.fromHtml(
                        holder.itemView.context.getString(
                            R.string.profile_user_id,
                            me.id
                        ), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                    )
                // The footer is the one row here that gets a click listener; the listener is given
                // this adapter.
                holder.itemView.setOnClickListener(PreviewItemClickListener(this))
            }

            is MyProfileAdapter.EmojiViewHolder -> {
                // Null, empty or whitespace-only emoji text hides the row and collapses its height
                // to 0.
                if (me.emojiDesc.isNullOrBlank()){
                    holder.binding.root.visibility = View.GONE
                    val params = holder.binding.root.layoutParams
                    params.height = 0
                    holder.binding.root.layoutParams = params
                }else{
                    holder.binding.emojiText.text = me.emojiDesc
                    holder.binding.root.visibility = View.VISIBLE
                }

            }

            is MyProfileAdapter.MyTagsViewHolder -> {
                val mytags = me.mytags
                val context = holder.itemView.context
                Log.d("ProfileMyTagsViewHolder","mytags = $mytags")
                val hasTags = mytags.isNotEmpty()

                when {
                    hasTags -> {
                        holder.binding.tagContainer.setTags(mytags,false)
                        holder.binding.root.visibility = View.VISIBLE
                    }

                    !hasTags -> {
                        holder.binding.root.visibility = View.GONE

                        val params = holder.binding.root.layoutParams
                        params.height = 0
                        holder.binding.root.layoutParams = params
                    }
                }
            }

        }
    }

    /**
     * Builds a holder for each of the seven view types; any other type falls back to an
     * EmptyViewHolder over a bare View, which onBindViewHolder leaves blank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        when (viewType) {
            // The interests layout is inflated without attaching, and its binding is assembled by
            // hand: the root as LinearLayout, the view with id tagsLayout, and null for the
            // remaining four fields, so only those two are set.
            VIEW_HEADER -> HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.interests, parent, false).let {
                    InterestsBinding(it as LinearLayout, it.findViewById(R.id.tagsLayout), null, null, null, null)
                }
            )

            VIEW_DESC -> InfoViewHolder(
                ProfileDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_PHOTO -> PhotoViewHolder(
                ProfilePhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Built by hand like the header: the root as ConstraintLayout, then tagView and
            // tagTitleText looked up by id.
            VIEW_TAGS -> TagsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.tag_row, parent, false).let {
                    // The row has no inner layout or body text of its own; the binding keeps
                    // neither.
                    TagRowBinding(it as ConstraintLayout, it, it.findViewById(R.id.tagView), null, it.findViewById(R.id.tagTitleText))
                }
            )

            VIEW_USER_ID -> UserIdViewHolder(
                ProfileFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_EMOJI -> EmojiViewHolder(
                EmojiDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_MY_TAGS -> MyTagsViewHolder(
                ProfileMyTagsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> EmptyViewHolder(View(parent.context))
        }

    /**
     * Wraps the hand-built header binding; rootView is the inflated LinearLayout.
     */
    inner class HeaderViewHolder(val binding: InterestsBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootView)

    inner class InfoViewHolder(val binding: ProfileDescriptionBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    inner class PhotoViewHolder(val binding: ProfilePhotoBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows either the placeholder card with its like, fake, badge and instruction views
         * hidden, or a real photo with its likes, flags and verification instructions; the
         * visibilities are set on each call because holders are reused.
         */
        fun bindPhoto(photo: Photo) {
            val context = itemView.context
            when {
                // The placeholder is recognised by equality with EMPTY_PHOTO, not by a missing
                // image id.
                photo == EMPTY_PHOTO -> {
                    binding.ivPhoto.setImageResource(
                        R.drawable.img_default_profile_picture
                    )
                    binding.photoLikeLayout.visibility = View.GONE
                    binding.fakeTag.visibility = View.GONE
                    binding.reallyMeBadge.visibility = View.GONE
                    binding.verificationInstructions.visibility = View.GONE
                }

                else -> {
                    // A null or empty photo id skips loading and shows the default picture
                    // instead.
                    photo.photo.takeIf { !it.isNullOrEmpty() }
                        ?.let {

                            binding.ivPhoto.loadImageWithCallback(
                                photoId = it,
                                callback = { drawable, error ->
                                    if (error == null) {
                                        val roundedDrawable =
                                            RoundedBitmapDrawableFactory.create(
                                                context.resources,
                                                drawable
                                            )
                                        roundedDrawable.cornerRadius =
                                            context.resources.getDimensionPixelSize(
                                                R.dimen.default_large_padding
                                            )
                                                .toFloat()

                                        binding.ivPhoto.setImageDrawable(roundedDrawable)
                                    }
                                })
                        }
                        ?: run {
                            binding.ivPhoto.setImageResource(
                                R.drawable.img_default_profile_picture
                            )
                        }

                    // A null like count counts as 0: likes null shows 0 with the off icon, likes 3
                    // shows 3 with the on icon.
                    val likesInt = photo.likes ?: 0
                    val liked = likesInt > 0
                    binding.likeIcon.apply {
                        this.setImageDrawable(
                            when (liked) {
                                true -> context.getDrawable(R.drawable.photo_like_on)
                                false -> context.getDrawable(R.drawable.photo_like_off)
                            }
                        )
                    }

                    binding.photoLikeLayout.visibility = View.VISIBLE
                    binding.likeCount.text = (photo.likes ?: 0).toString()
                    binding.likeCount.visibility = View.VISIBLE

                    binding.fakeTag.visibility =
                        if (photo.fake == true) View.VISIBLE else View.GONE

                    binding.reallyMeBadge.visibility =
                        if (photo.verified == true) View.VISIBLE else View.GONE

                    val faceAction = photo.instructions?.faceInstruction ?: ""
                    val handAction = photo.instructions?.handInstruction ?: ""
                    // Instructions show only when both parts exist, so the filters below always
                    // keep both; face "smile" and hand "wave" read "smile + wave". If either part
                    // is missing, the container and label are hidden.
                    if (faceAction.isNotEmpty() && handAction.isNotEmpty()) {
                        binding.verificationInstructions.text = listOfNotNull(
                            faceAction.takeIf { it.isNotEmpty() },
                            handAction.takeIf { it.isNotEmpty() }
                        ).joinToString(" + ")

                        binding.verificationContainer.visibility = View.VISIBLE
                        binding.verificationLabel.visibility = View.VISIBLE
                    } else {
                        binding.verificationContainer.visibility = View.GONE
                        binding.verificationLabel.visibility = View.GONE
                    }
                }
            }
        }
    }

    inner class TagsViewHolder(val binding: TagRowBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootLayout)

    inner class UserIdViewHolder(val binding: ProfileFooterBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    inner class EmojiViewHolder(val binding: EmojiDescriptionBinding)
        :androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    inner class MyTagsViewHolder (val binding: ProfileMyTagsBinding):
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; each
         * must stay distinct.
         */
        const val VIEW_HEADER = 0
        const val VIEW_DESC = 1
        const val VIEW_PHOTO = 2
        const val VIEW_TAGS = 3
        const val VIEW_USER_ID = 4
        const val VIEW_EMOJI = 5
        const val VIEW_MY_TAGS = 6

        /**
         * Shared placeholder for a profile without photos; photos uses it as its only entry, and
         * bindPhoto compares against it to choose the default picture.
         */
        val EMPTY_PHOTO = Photo()
    }
}
