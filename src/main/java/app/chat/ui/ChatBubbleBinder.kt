/*
 * Fills a recycled chat row from a ChatMessage. bindViewHolder sets the date label and outbound
 * state, then picks one bind function by type in a fixed priority and wires the long-press menu.
 * Image rows also post a sizing runnable chosen by the binding class in the row's stub and attach
 * the tap listeners for viewing and unblurring. The menu offers items by type and delivery state
 * and sends each choice to the view model's input listener.
 */
package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.chat.group.UserChatViewModel
import app.databinding.ChatContainerBinding
import app.databinding.ClipBlurBaseBinding
import app.databinding.ClipItemBaseBinding
import app.databinding.DateTimeBaseBinding
import app.groups.places.ImageUtils
import app.groups.places.Preset
import app.groups.places.loadGif
import app.groups.places.loadNearbyPhoto
import app.report.ReportViewModel
import com.google.android.gms.maps.MapView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MelraLixList
import com.tordatix.helium.datamodel.MessageType

/**
 * Binds one 1:1 chat message into the row ChatMessageAdapter inflated for its view type: the date
 * label of the container and the bubble in its stub (text, emoji, GIF, image, map, tag, photo
 * like, system message or first question; received, sent or still outbound). The bubbles are
 * looked up by id, so each layout only needs the views its type shows. A long press opens the
 * message menu (copy, delete for me, recall for everyone, retry or discard a failed message).
 */
object ChatBubbleBinder {

    /**
     * Rows are reused, so each view touched here is set on every path (visible or gone, listener
     * or null) to clear what an earlier message left in the row.
     */
    internal fun bindViewHolder(
            holder: ChatMessageAdapter.MessageViewHolder,
            message: ChatMessage,
            dateLabel: String,
            userChatViewModel: UserChatViewModel,
            reportViewModel: ReportViewModel,
            fragment: ChatFragment
    ) {
        val itemView = holder.itemView
        Log.d(ChatBubbleBinder::class.java.simpleName, "bindViewHolder() -> type = ${message.type}, id = ${message.messageId}")

        itemView.findViewById<TextView>(R.id.actvDateTime)?.apply {
            text = dateLabel
            // An empty label hides the date view rather than leaving a blank line.
            visibility = if (dateLabel.isEmpty()) View.GONE else View.VISIBLE
        }

        // With no me loaded, me?.id is null, so no message that has a sender id counts as mine.
        val isMine = message.from == fragment.chatSettingsViewModel.me?.id
        bindOutboundState(itemView, message)

        // Order matters: a recalled message shows the recall note whatever its type, and anything
        // unmatched falls back to its body text.
        when {
            message.isRecalled -> bindText(itemView, fragment.getString(R.string.chat_message_recalled))
            message.isMessage() || message.isFirstQuestion() -> bindText(itemView, message.body.message)
            message.type == MessageType.emoji.name -> bindText(itemView, message.body.message)
            message.type == MessageType.system.name -> bindText(itemView, message.body.message)
            message.type == MessageType.giphy.name -> bindGif(itemView, message)
            message.isImage() -> bindImage(itemView, message, isMine, userChatViewModel)
            message.isMap() -> bindMap(itemView, message)
            message.isTag() -> bindTag(itemView, message, fragment)
            message.type == MessageType.photolike.name -> bindPhotoLike(itemView, message)
            else -> bindText(itemView, message.body.message)
        }

        // Every bubble but the date row answers a long press with the message menu.
        if (!message.isFirstQuestion() && message.type != MessageType.system.name) {
            itemView.setOnLongClickListener {
                showMessageMenu(it.context, message, isMine, userChatViewModel, fragment)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        } else {
            // Clears a listener the reused row may still hold from an earlier message.
            itemView.setOnLongClickListener(null)
        }
    }

    /**
     * Text bubbles carry tvMsg, the emoji, system and photo-like bubbles tv_body.
     */
    private fun bindText(itemView: View, text: String?) {
        (itemView.findViewById<TextView>(R.id.tvMsg) ?: itemView.findViewById<TextView>(R.id.tv_body))?.text = text ?: ""
    }

    /**
     * Outbound rows show a progress while the message is on its way and the not-delivered note
     * once it failed.
     */
    private fun bindOutboundState(itemView: View, message: ChatMessage) {
        // FAILED shows the note and hides the progress; SENT hides both; any other status shows
        // only the progress.
        val failed = message.outboundStatus == ChatMessageStatus.FAILED
        itemView.findViewById<View>(R.id.actvNotDelivered)?.visibility = if (failed) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.progress)?.visibility =
                if (!failed && message.outboundStatus != ChatMessageStatus.SENT) View.VISIBLE else View.GONE
    }

    private fun bindGif(itemView: View, message: ChatMessage) {
        // A row without iv_gify is left unbound; body.image goes to loadGif as it is.
        itemView.findViewById<AppCompatImageView>(R.id.iv_gify)?.loadGif(message.body.image)
    }

    /**
     * body.image names the private file the image text was written to; a name ending in .gif
     * holds a GIF, anything else a base64 encoded bitmap. Tapping the image opens the photo
     * viewer at it; a received one only once taps on its blur have brought the blur count to 0.
     */
    private fun bindImage(itemView: View, message: ChatMessage, isMine: Boolean, userChatViewModel: UserChatViewModel) {
        // A row without ivImage gets no image, size or click binding at all.
        val imageView = itemView.findViewById<ImageView>(R.id.ivImage) ?: return
        val fileName = message.body.image
        // When readFileText gives null, the name itself is decoded as the image text; a null or
        // empty name means no image.
        val raw = if (fileName.isNullOrEmpty()) null else ImageUtils.readFileText(itemView.context, fileName) ?: fileName
        val bytes = try {
            // A trailing .gif is dropped before decoding; text that is not base64 makes decode
            // throw IllegalArgumentException, caught as no image.
            raw?.removeSuffix(".gif")?.let { Base64.decode(it, Base64.DEFAULT) }
        } catch (e: IllegalArgumentException) {
            Log.e(ChatBubbleBinder::class.java.simpleName, "bindImage() -> not base64", e)
            null
        }
        // decodeByteArray gives null for bytes that hold no bitmap, which also ends in the gray
        // placeholder.
        val bitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageResource(R.color.gray_photo_placeholder)
        // Null when the row has no data binding or its stub holds none; then no sizing runnable is
        // posted.
        val binding = DataBindingUtil.getBinding<DateTimeBaseBinding>(itemView)?.stub?.binding
        // The image (and a received one's blur over it) takes the bitmap's size, capped at
        // chat_image_max_width: received rows are ChatImageBinding, sent ChatIconBinding, outbound
        // ClipIconItemBinding.
        if (bitmap != null) when (binding) {
            is ClipBlurBaseBinding -> imageView.post(ChatImageBindRunnable(binding, bitmap, bitmap.width, bitmap.height))
            is ChatContainerBinding -> imageView.post(ChatImageSizeRunnable(bitmap, binding))
            is ClipItemBaseBinding -> imageView.post(ChatImageResizeRunnable(bitmap, binding))
        }

        // Any non-zero blurred value keeps the blur view shown.
        itemView.findViewById<View>(R.id.ivBlurred)?.visibility = if (message.blurred == 0) View.GONE else View.VISIBLE
        imageView.setOnClickListener(if (isMine) OpenPhotosClickListener(message, itemView) else OpenPhotoClickListener(message, itemView))
        // A received image's bubble is bound as ChatImageBinding, whose blur view counts taps down.
        (binding as? ClipBlurBaseBinding)?.let {
            it.blurView.setOnClickListener(BlurCountClickListener(message, it, userChatViewModel))
        }
    }

    private fun bindMap(itemView: View, message: ChatMessage) {
        itemView.findViewById<TextView>(R.id.tv_title)?.apply {
            text = message.body.title ?: ""
            // A null or empty title hides the title view.
            visibility = if (message.body.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        itemView.findViewById<TextView>(R.id.tv_address)?.text = message.body.message
        itemView.findViewById<MapView>(R.id.mapView)?.apply {
            // A MapView in a list row needs its lifecycle calls forwarded by hand.
            onCreate(null)
            getMapAsync(SimpleLocationMapCallback(message))
            onResume()
        }
    }

    /**
     * body.tag is the key of a compliment tag; its name is the title and its emoji the body.
     */
    private fun bindTag(itemView: View, message: ChatMessage, fragment: ChatFragment) {
        // An unknown tag key leaves the tag views untouched.
        val tag = MelraLixList.data.firstOrNull { it.key == message.body.tag } ?: return
        itemView.findViewById<TextView>(R.id.tv_tag_title)?.text = fragment.getString(tag.name)
        // A tag without an emoji shows the message body instead.
        itemView.findViewById<TextView>(R.id.tv_tag_body)?.text = tag.emoji ?: message.body.message
        // The background drawable is chosen by the tag's key.
        itemView.findViewById<View>(R.id.cl_item)?.background = MelraLixList.getDrawable(itemView.context, tag.key)
    }

    /**
     * A photo like carries the liked photo's id in body.image and the note in body.message.
     */
    private fun bindPhotoLike(itemView: View, message: ChatMessage) {
        // Without a photo id the photo view is left as it was.
        message.body.image?.let { itemView.findViewById<ImageView>(R.id.iv_photo)?.loadNearbyPhoto(it, Preset.PRESET_1) }
        itemView.findViewById<TextView>(R.id.tv_body)?.text = message.body.message
    }

    /**
     * Example: a failed text gets COPY, TRY_AGAIN and DISCARD; a delivered own text gets COPY,
     * DELETE_FOR_ME and DELETE_FOR_EVERYONE; a received image gets only DELETE_FOR_ME; a failed
     * image only DISCARD.
     */
    private fun showMessageMenu(
            context: Context,
            message: ChatMessage,
            isMine: Boolean,
            userChatViewModel: UserChatViewModel,
            fragment: ChatFragment
    ) {
        val items = ArrayList<ChatMenuBuilder.ChatMenuItem>()
        val failed = message.outboundStatus == ChatMessageStatus.FAILED
        if (message.isMessage() || message.type == MessageType.emoji.name) items.add(ChatMenuBuilder.ChatMenuItem.COPY)
        if (failed) {
            if (message.isMessage() || message.type == MessageType.emoji.name) items.add(ChatMenuBuilder.ChatMenuItem.TRY_AGAIN)
            items.add(ChatMenuBuilder.ChatMenuItem.DISCARD)
        } else {
            items.add(ChatMenuBuilder.ChatMenuItem.DELETE_FOR_ME)
            // Only a delivered message of one's own can be recalled from the other side.
            if (isMine && message.messageId.isNotEmpty() && !message.isRecalled) items.add(ChatMenuBuilder.ChatMenuItem.DELETE_FOR_EVERYONE)
        }

        // The dialog is created before the menu so the item callback can dismiss it before acting.
        val dialog = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).create()
        val menu = ChatMenuBuilder.buildMenu(items, context, LayoutInflater.from(context)) { item ->
            dialog.dismiss()
            val inputs = userChatViewModel.inputListener
            when (item) {
                ChatMenuBuilder.ChatMenuItem.COPY -> {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", message.body.message))
                    Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
                }
                ChatMenuBuilder.ChatMenuItem.DELETE_FOR_ME, ChatMenuBuilder.ChatMenuItem.DISCARD -> inputs.deleteMessage(message)
                // The image name is passed along, or an empty string for a message without one.
                ChatMenuBuilder.ChatMenuItem.DELETE_FOR_EVERYONE -> inputs.recallMessage(message.messageId, message.body.image ?: "")
                ChatMenuBuilder.ChatMenuItem.TRY_AGAIN -> {
                    // Retry removes the failed copy and sends its text again as a new message.
                    inputs.deleteMessage(message)
                    inputs.sendTextMessage(message.body.message)
                }
                else -> Log.w(ChatBubbleBinder::class.java.simpleName, "showMessageMenu() -> $item is not offered in a 1:1 chat")
            }
        }
        dialog.setView(menu)
        dialog.show()
    }
}
