/*
 * Builds a user's profile as one RecyclerView list made of a header, the photos mixed in among the
 * details, emoji and my-tags sections, then the tags and a user-id footer. getItemViewType turns
 * each position into one of seven numeric view types based on photos.size. onCreateViewHolder
 * inflates the matching binding for each type, and onBindViewHolder fills every holder from
 * globalUser, using the same position table to choose a photo. The two pieces of shared state are
 * globalUser, which must be set before any binding happens, and photos. Likes go out through
 * onLikeToggle, and the "not real" button gets a PhotoClickListener. Sections with nothing to show
 * are collapsed to zero height.
 */
package app.profile.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmojiDescriptionBinding
import app.databinding.ItemUserProfileHeaderBinding
import app.databinding.ItemUserProfilePhotoBinding
import app.databinding.ItemUserProfileTagsBinding
import app.databinding.ProfileDescriptionBinding
import app.databinding.ProfileFooterBinding
import app.databinding.ProfileMyTagsBinding
import app.groups.places.loadImageWithCallback
import app.prefs.store.PreferenceStore
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.User
import com.vanniktech.emoji.EmojiTextView

/**
 * Callers assign globalUser and photos directly. Nothing here calls a notify method, so the caller
 * has to refresh the list after changing them. onLikeToggle receives the user id, the photo, the
 * requested liked state and the like ImageView to update.
 */
class ProfileAdapter(
    val onLikeToggle: (userId: String, photo: Photo, liked: Boolean, imageView: AppCompatImageView) -> Unit,
    val onPhotoClick: (photo: Photo) -> Unit,
    val onPhotoIdSelected: (photoId: String) -> Unit,
    val preference: PreferenceStore
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * One shared placeholder instance. bindPhoto compares each photo against it with == to
         * decide whether to draw the default picture with every control hidden.
         */
        val EMPTY_PHOTO = Photo()
    }
    /**
     * onBindViewHolder does nothing until this is set. bindPhoto and the click lambdas read it
     * when they run, not when they were bound, so they always see the latest user.
     */
    lateinit var globalUser: User
    /**
     * The default list holds a single placeholder, so a fresh adapter has 7 items and draws a
     * default picture at position 1.
     */
    var photos: List<Photo> = listOf(EMPTY_PHOTO)

    /**
     * For example, 4 photos give 10 items: the 4 photos plus 6 fixed rows.
     */
    override fun getItemCount(): Int = photos.size + 6 // header, details, emoji, my tags, tags and footer

    // Photos are interleaved with the details, emoji and my tags items
    override fun getItemViewType(position: Int): Int {
        // The types are 0 header, 1 details, 2 photo, 3 tags, 4 user id, 5 emoji and 6 my tags.
        // For 4 photos (10 items) the order is header, photo, details, photo, emoji, photo, my
        // tags, photo, tags, footer.
        return when (position) {
            0 -> 0
            // These checks come before the photo-count branches, so the last two positions are
            // always tags and footer. With 0 photos that puts tags at 4 and the footer at 5.
            itemCount - 2 -> 3
            itemCount - 1 -> 4
            else -> when (photos.size) {
                0 -> when (position) {
                    1 -> 1
                    2 -> 5
                    else -> 6
                }
                1 -> when (position) {
                    2 -> 1
                    3 -> 5
                    4 -> 6
                    else -> 2
                }
                2 -> when (position) {
                    2 -> 1
                    4 -> 5
                    5 -> 6
                    else -> 2
                }
                else -> when (position) {
                    // With three or more photos, the photos sit at 1, 3 and 5, and then fill every
                    // position from 7 up to itemCount - 3.
                    2 -> 1
                    4 -> 5
                    6 -> 6
                    else -> 2
                }

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders bound before the user is assigned stay empty. This check also protects the
        // globalUser reads inside bindPhoto.
        if (!::globalUser.isInitialized) return
        val user = globalUser
        when (holder) {
            is HeaderViewHolder -> {
                val context = holder.itemView.context
                // A traveler shows the traveler label in place of the distance text.
                val distance = if (user.travel == true) context.getString(R.string.traveler) else user.dist
                // Codes 1 to 5 map to increasingly older statuses, null gives an empty status, and
                // any other number falls back to the month text.
                val onlineStatus = when(user.lastOnline) {
                    1 -> context.getString(R.string.status_today)
                    2 -> context.getString(R.string.status_yesterday)
                    3 -> context.getString(R.string.status_days)
                    4 -> context.getString(R.string.status_week)
                    5 -> context.getString(R.string.status_week_over)
                    null -> ""
                    else -> context.getString(R.string.status_month)
                }
                val lastOnline = context.getString(R.string.chat_profile_online_status, onlineStatus)
                val layout = holder.binding.flProfileHeader
                val isTraveler = user.travel == true
                val headerItems = ArrayList<ProfileHeaderBuilder.HeaderItem>()
                // A recycled header still holds the views added by its last bind, so they are
                // removed before new ones are added.
                layout.removeAllViews()
                if (!TextUtils.isEmpty(distance)) {
                    val distanceView = LayoutInflater.from(context).inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView
                    distanceView.setCompoundDrawablesWithIntrinsicBounds(
                        if (isTraveler) R.drawable.ic_traveller_tiny else R.drawable.ic_location_mark_tiny, 0, 0, 0
                    )
                    layout.addView(distanceView)
                    // The bullet separates the distance from the online text that is added after
                    // it.
                    distanceView.text = distance + " \u2022 "
                    headerItems.add(ProfileHeaderBuilder.HeaderItem(distanceView, distance, null))
                }
                if (!TextUtils.isEmpty(lastOnline)) {
                    val onlineView = LayoutInflater.from(context).inflate(R.layout.layout_profile_emojitextview, null) as EmojiTextView
                    layout.addView(onlineView)
                    onlineView.text = lastOnline
                    headerItems.add(ProfileHeaderBuilder.HeaderItem(onlineView, lastOnline, null))
                }

                holder.itemView.setOnClickListener(null)
            }
            is PhotoViewHolder -> {
                if (photos.isEmpty()) {
                    holder.bindPhoto(user, EMPTY_PHOTO)
                    holder.itemView.setOnClickListener(null)
                    return
                }
                // This mirrors the photo positions from getItemViewType. With 4 or more photos,
                // position 7 maps to photos[7 - 4] = photos[3]. Any position that doesn't match
                // returns without binding.
                val photo = when (photos.size) {
                    1 -> when (position) {
                        1 -> photos.last()
                        else -> return
                    }
                    2 -> when (position) {
                        1 -> photos[0]
                        3 -> photos[1]
                        else -> return
                    }
                    3 -> when (position) {
                        1 -> photos[0]
                        3 -> photos[1]
                        5 -> photos[2]
                        else -> return
                    }
                    else -> when (position) {
                        1 -> photos[0]
                        3 -> photos[1]
                        5 -> photos[2]
                        in 6 until itemCount -> photos[position - 4]
                        else -> return
                    }
                }
                // bindPhoto runs first. The lines below then overwrite btnNotReal's visibility, so
                // the approved flag decides whether it is finally shown, not the verified flag.
                holder.bindPhoto(user, photo)
                val btnNotReal = holder.binding.btnNotReal
                val approved = photo.approved == true
                btnNotReal.visibility = if (approved) View.GONE else View.VISIBLE
                btnNotReal.setOnClickListener(PhotoClickListener(this, photo))
                // Liked means this photo's id appears in the viewed user's forwardLink photoLikes
                // list. A missing link or list counts as not liked.
                val userLiked = (user.link?.forwardLink?.photoLikes ?: emptyList()).contains(photo.photo)
                val likeButton = holder.binding.llLike
                // The button is disabled once the photo is liked, so a click always sends the
                // !userLiked value captured at bind time, which is true.
                likeButton.isEnabled = !userLiked
                likeButton.setOnClickListener {
                    onLikeToggle(globalUser.id.orEmpty(), photo, !userLiked, holder.binding.btnLike)
                }
            }
            is DetailsViewHolder -> {
                val description = user.description
                val height = user.height
                val occupation = user.occupation
                // The section is shown if any one of description, age, height, smoking or
                // occupation is present. It is collapsed only when all five are missing.
                val hasSomethingToShow = !(description.isNullOrEmpty() && user.age == null && height.isNullOrEmpty() && user.smokeId == null && occupation.isNullOrEmpty())
                if (hasSomethingToShow) {
                    holder.binding.descText.text = description.orEmpty()
                    holder.binding.descText.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    holder.binding.divider.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
                    holder.binding.root.visibility = View.VISIBLE

                    val flexTags = holder.binding.flexTags
                    val context = holder.itemView.context
                    val age = user.age?.toString().orEmpty()
                    // smokeId values 0, 1 and 2 map to never, socially and regularly. Any other
                    // value, including null, gives an empty string.
                    val smoking = when(user.smokeId) {
                        0 -> holder.itemView.context.getString(R.string.edit_smoking_never)
                        1 -> holder.itemView.context.getString(R.string.edit_smoking_socially)
                        2 -> holder.itemView.context.getString(R.string.edit_smoking_regularly)
                        else -> ""
                    }
                    val occupation = occupation.orEmpty()
                    ProfileHeaderBuilder.populateHeader(
                        flexTags,
                        context,
                        age,
                        height,
                        smoking,
                        occupation
                    )
                } else {
                    // Hiding the root is paired with a zero layout height so the collapsed item
                    // takes no space in the list.
                    with(holder.binding) {
                        descText.visibility = View.GONE
                        root.visibility = View.GONE
                    }
                    val lp = holder.binding.root.layoutParams
                    lp.height = 0
                    holder.binding.root.layoutParams = lp
                }
            }
            is TagsViewHolder -> {
                val tags = user.tags
                val context = holder.itemView.context
                if (tags.isNotEmpty()) {
                    val tagView = holder.binding.tagView
                    // doOnPreDraw runs the updater once, just before the next draw, when the tag
                    // view has already been measured and laid out.
                    tagView.doOnPreDraw { PeopleTagsUpdater(it, holder, tags, context) }
                } else {
                    holder.binding.root.visibility = View.GONE
                    val lp = holder.binding.root.layoutParams
                    lp.height = 0
                    holder.binding.root.layoutParams = lp
                }
            }
            is UserIdViewHolder -> {
                // The user id is put into an HTML string resource and rendered with compact HTML
                // mode.
                holder.binding.userIdText.setText(
                    HtmlCompat.fromHtml(
                        holder.itemView.context.getString(R.string.profile_user_id, user.id),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                )
                // The copied value comes from globalUser at click time, and a null id becomes an
                // empty string.
                holder.itemView.setOnClickListener { v ->
                    val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("person_id", globalUser.id.orEmpty())
                    clipboard.setPrimaryClip(clip)
                }
            }
            is EmojiViewHolder -> {

                val emojiDesc = user.emojiDesc
                // A blank emoji description collapses the item the same way an empty one does.
                val hasValue = emojiDesc.isNullOrBlank().not()
                if (hasValue) {
                    holder.binding.emojiText.text = user.emojiDesc
                    holder.binding.root.visibility = View.VISIBLE
                } else {
                    holder.binding.root.visibility = View.GONE
                    val lp = holder.binding.root.layoutParams
                    lp.height = 0
                    holder.binding.root.layoutParams = lp
                }

            }
            is MyTagsViewHolder -> {

                val mytags = user.mytags
                val context = holder.itemView.context
                Log.d("ProfileMyTagsViewHolder", "mytags = $mytags")
                if (mytags.isNotEmpty()) {

                    // The tags are passed with false as showTags' second argument.
                    holder.binding.tagContainer.showTags(mytags, false)
                    holder.binding.root.visibility = View.VISIBLE

                } else {
                    holder.binding.root.visibility = View.GONE
                    val lp = holder.binding.root.layoutParams
                    lp.height = 0
                    holder.binding.root.layoutParams = lp
                }

            }

        }
    }

    /**
     * Each numeric type from getItemViewType gets its own binding, inflated against the parent
     * without being attached to it. Any other number gets a bare View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        0 -> HeaderViewHolder(ItemUserProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> DetailsViewHolder(ProfileDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> PhotoViewHolder(ItemUserProfilePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> TagsViewHolder(ItemUserProfileTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        4 -> UserIdViewHolder(ProfileFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        5 -> EmojiViewHolder(EmojiDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        6 -> MyTagsViewHolder((ProfileMyTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)))
        else -> PlaceholderViewHolder(View(parent.context))
    }

    inner class HeaderViewHolder(val binding: ItemUserProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class DetailsViewHolder(val binding: ProfileDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
    inner class PhotoViewHolder(val binding: ItemUserProfilePhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Draws one photo cell: the image, the like icon and count, the fake and verified markers,
         * the verification instructions, and the "not real" button. It reads globalUser, photos
         * and preference from the adapter.
         */
        fun bindPhoto(user: User, photo: Photo) {
            val context = itemView.context
            // The placeholder shows the default picture and hides the like, fake tag, badge,
            // verification and report controls, then returns before any image load.
            if (photo == EMPTY_PHOTO) {
                binding.ivPhoto.setImageResource(R.drawable.img_default_profile_picture)
                binding.llLike.visibility = View.GONE
                binding.tagPhotoFake.visibility = View.GONE
                binding.civReallyMeBadge.visibility = View.GONE
                binding.actvVerificationContainer.visibility = View.GONE
                binding.btnNotReal.visibility = View.GONE
                return
            }
            (photo.photo ?: "").takeIf { it.isNotEmpty() }?.let { photoId ->
                binding.ivPhoto.loadImageWithCallback(photoId) { bitmap, exception ->
                    if (exception == null) {
                        // Only a successful load replaces the image, wrapped in a drawable with
                        // rounded corners whose radius comes from default_large_padding in pixels.
                        // On an exception the view keeps its current drawable. A null or empty
                        // photo id shows the default picture.
                        val corneredBitmap = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
                            .apply { cornerRadius = context.resources.getDimensionPixelSize(R.dimen.default_large_padding).toFloat() }
                        binding.ivPhoto.setImageDrawable(corneredBitmap)
                    }
                }
            } ?: binding.ivPhoto.setImageResource(R.drawable.img_default_profile_picture)

            val likedPhotos = globalUser.link?.forwardLink?.photoLikes ?: emptyList()
            // liked is true only when the photo's id exactly matches an entry in globalUser's
            // photoLikes. An empty or missing list gives false.
            val liked = (likedPhotos.takeIf { it.isNotEmpty() }?.firstOrNull { it == photo.photo }) != null
            // A true tag marks that the liked icon was applied. It is kept for a liked photo;
            // otherwise the icon and tag are rewritten.
            val stateTag = binding.btnLike.tag
            val likeTag = stateTag == true
            if (!likeTag || !liked) {
                // For example, a recycled holder whose tag is true, bound to an unliked photo, is
                // rewritten to the off icon with its tag set to false. A liked photo on a holder
                // tagged true is left as it is.
                binding.btnLike.apply { setImageDrawable(if (liked) { tag = true; context.getDrawable(R.drawable.photo_like_on) } else { tag = false; context.getDrawable(R.drawable.photo_like_off) }) }
            }
            binding.llLike.visibility = View.VISIBLE
            // The like count comes from the entry with the same id in the current photos list, so
            // it follows that list rather than the passed object. A missing entry or a null likes
            // value shows 0.
            val actualPhoto = photos.firstOrNull { it.photo == photo.photo }
            val count = actualPhoto?.likes ?: 0
            binding.actvLikeCount.text = count.toString()
            binding.actvLikeCount.visibility = View.VISIBLE
            // INVISIBLE keeps the fake tag's space in the layout, while the placeholder path
            // removes it with GONE.
            binding.tagPhotoFake.visibility = if (photo.fake == true) View.VISIBLE else View.INVISIBLE
            binding.civReallyMeBadge.visibility = if (photo.verified == true) View.VISIBLE else View.GONE

            val face = photo.instructions?.faceInstruction ?: ""
            val hand = photo.instructions?.handInstruction ?: ""
            // Instructions appear only when both the face and hand parts exist, for example "face
            // + hand". If either one is missing, the whole container and its label are hidden.
            if (face.isNotEmpty() && hand.isNotEmpty()) {
                binding.actvVerificationInstructions.text = listOf(face, hand).joinToString(" + ")
                binding.actvVerificationContainer.visibility = View.VISIBLE
                binding.tvVerificationPhotoLabel.visibility = View.VISIBLE
            } else {
                binding.actvVerificationContainer.visibility = View.GONE
                binding.tvVerificationPhotoLabel.visibility = View.GONE
            }

            val btnNotReal = binding.btnNotReal
            // Verified photos whose id is in the locally stored reportedPhotoIDs show a dimmed,
            // disabled "reported" button. Other verified photos get an active "not real" button,
            // and unverified photos hide it.
            if (photo.verified == true) {
                val reportedPhotoIDs = preference.localSettings.reportedPhotoIDs
                if (reportedPhotoIDs.any { it == photo.photo }) {
                    btnNotReal.setText(R.string.reported)
                    btnNotReal.alpha = 0.5f
                    btnNotReal.isEnabled = false
                } else {
                    btnNotReal.setText(R.string.profile_detail_not_real)
                    btnNotReal.alpha = 1.0f
                    btnNotReal.isEnabled = true
                }
                btnNotReal.visibility = View.VISIBLE
            } else {
                btnNotReal.visibility = View.GONE
            }

        }
    }

    inner class TagsViewHolder(val binding: ItemUserProfileTagsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MyTagsViewHolder(val binding: ProfileMyTagsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class UserIdViewHolder(val binding: ProfileFooterBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EmojiViewHolder(val binding: EmojiDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
    class PlaceholderViewHolder(view: View): RecyclerView.ViewHolder(view)
}
