/*
 * Shows conversation avatars in a row and pads it with placeholder tiles. When attached, the
 * adapter works out how many tiles fit the screen width. getItemCount reports that minimum while
 * there are fewer conversations, or the conversations plus one trailing placeholder otherwise.
 * getItemViewType marks every position at or past the end of the list as a placeholder, and
 * onCreateViewHolder and onBindViewHolder pick the layout and binding from that type. The count,
 * the type and the binding all read conversations and minItemCount directly.
 */
package app.home.nearby

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarItemBinding
import app.databinding.AvatarRowBinding2
import app.groups.places.loadCircleImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.PeopleInteractiveState

/**
 * Conversation avatars with unread and new-activity indicators.
 *
 * Placeholder items fill the row up to the number of items that fit the screen width;
 * once the list reaches that count, a single placeholder follows the conversations.
 */
class ConversationAdapter(
    val onItemClick: (People.Conversation) -> Unit,
    val onPlaceholderClick: () -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CONVERSATION = 2
        private const val VIEW_TYPE_PLACEHOLDER = 1
    }

    /**
     * Read directly on every count, type and bind; assigning a new list does nothing to the
     * adapter by itself.
     */
    @JvmField
    var conversations: List<People.Conversation> = emptyList()
    /**
     * Stays 0 until onAttachedToRecyclerView runs, so before that, even an empty list reports one
     * item, which is a placeholder.
     */
    private var minItemCount = 0
    @JvmField
    var columnCount = 0

    /**
     * For example, with minItemCount 7: three conversations give 7 items (3 avatars and 4
     * placeholders), and nine conversations give 10 items.
     */
    override fun getItemCount() = if (this.conversations.size >= minItemCount) {
        this.conversations.size + 1
    } else {
        minItemCount
    }

    override fun getItemViewType(position: Int) = if (conversations.isEmpty() || position >= conversations.size) {
        VIEW_TYPE_PLACEHOLDER
    } else {
        VIEW_TYPE_CONVERSATION
    }

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
        val itemWidth = context.resources.getDimensionPixelSize(R.dimen.split_people_conversation_list_width)
        val horizontalSpace = context.resources.getDimensionPixelSize(R.dimen.split_people_conversation_image_offset_horizontal)
        val minWidth: Int = context.resources.displayMetrics.widthPixels
        // Integer division rounds down, and the + 1 adds a tile for the leftover width. For
        // example, 1080 px wide with an item width of 200 and an offset of 20 gives 1080 / 160 =
        // 6, plus 1, so 7 tiles.
        minItemCount = minWidth / (itemWidth - horizontalSpace * 2) + 1
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Both checks are needed: only positions past the list are placeholders, and the holder
        // type must match the layout chosen in onCreateViewHolder.
        if (holder is ConversationContainerViewHolder && position >= conversations.size) {
            val imageView: ImageView = holder.binding.avatar
            Glide.with(imageView.context).load(R.drawable.bg_people_conversation_item).apply(RequestOptions().centerCrop().circleCrop().placeholder(2131231186)).into(imageView)
            holder.itemView.setOnClickListener(RetryClickListener(this))
        } else if (holder is ConversationViewHolder) {
            // Safe to index here because getItemViewType gives the conversation type only to
            // positions below conversations.size.
            val item = conversations[position]
            val binding: AvatarRowBinding2 = holder.binding
            binding.imageView.loadCircleImage(item.primaryPhotoId, R.drawable.profile_default_circle)
            // Unread is decided by comparing the stored interaction state with the enum's code,
            // not with the enum itself.
            val isUnread: Boolean =
                item.interactionState == PeopleInteractiveState.CONVERSATION_UNREAD.code
            val statusIcon: AppCompatImageView = binding.iconOne
            if (isUnread) { val i: Int = View.VISIBLE; statusIcon.visibility = i } else { val j: Int = View.GONE; statusIcon.visibility = j }
            // A null expireSoon is treated as not expiring.
            if (item.expireSoon == true) {
                val j = ColorDrawable(ContextCompat.getColor(holder.itemView.context, R.color.white_expire_soon))
                binding.frame.foreground = j
                val k = ContextCompat.getColor(holder.itemView.context, R.color.page_indicator_default_color)
                binding.titleText.setTextColor(k)
            } else {
                // Holders are recycled, so the tint and text colour must be reset here; without
                // this, an expiring item's look would carry over to the next one bound.
                binding.frame.foreground = null
                val l = ContextCompat.getColor(holder.itemView.context, R.color.black)
                binding.titleText.setTextColor(l)
            }
            binding.titleText.text = item.name
            val it = binding.iconTwo
            val isActive = item.newActivity
            // A null newActivity hides the dot, the same as false.
            if (isActive == true) { val m = View.VISIBLE; it.visibility = m } else { val n = View.GONE; it.visibility = n }
            holder.itemView.setOnClickListener(ConversationClickListener(this, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_PLACEHOLDER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.avatar_item, parent, false)
            // requireViewById throws if the layout lacks the id, so a renamed view fails when the
            // holder is created, not when it is bound.
            val binding = AvatarItemBinding(view as ConstraintLayout, ViewCompat.requireViewById(view, R.id.imageIcon))
            ConversationContainerViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.avatar_row2, parent, false)
            // avatar_row2: actvName is the title, imageIcon in its imageIconContainer frame, then the
            // unread status icon and the new-activity dot.
            val binding = AvatarRowBinding2(
                view as ConstraintLayout,
                ViewCompat.requireViewById(view, R.id.actvName),
                view,
                ViewCompat.requireViewById(view, R.id.imageIcon),
                ViewCompat.requireViewById(view, R.id.imageIconContainer),
                ViewCompat.requireViewById(view, R.id.ivStatus),
                ViewCompat.requireViewById(view, R.id.imgActivityDot)
            )
            ConversationViewHolder(binding)
        }
    }

    inner class ConversationContainerViewHolder(val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ConversationViewHolder(val binding: AvatarRowBinding2) : RecyclerView.ViewHolder(binding.root)
}
