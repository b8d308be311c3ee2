/*
 * Feeds a chat RecyclerView whose position 0 is a header row; every later position p shows items[p
 * - 1]. getItemViewType derives a type from the sender, the message kind and the outbound status.
 * onCreateViewHolder turns that type into a header, first-question or message holder, and message
 * holders get a type-specific layout inflated into a shared container. Binding a message computes
 * an optional date label and hands it, with the message, to ChatBubbleBinder. Two adapter fields,
 * the header flag and the today flag, persist across binds.
 */
package app.chat.ui

import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.group.UserChatViewModel
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.CaptionBinding
import app.databinding.DateTimeBaseBinding
import app.databinding.TextItemBinding
import app.databinding.ToolbarLayoutBinding
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import app.report.ReportViewModel
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.ChatMessageStatus
import com.tordatix.helium.datamodel.MessageType

/**
 * items, inherited from ChatListAdapter, is dereferenced with !! on every message path, so it must
 * be set before any message row is requested.
 */
class ChatMessageAdapter(
    private val fragment: ChatFragment,
    private val userChatViewModel: UserChatViewModel,
    private val reportViewModel: ReportViewModel,
    private val chatStartTime: Long,
) : ChatListAdapter<ChatMessage>() {

    /**
     * Read only when binding position 0 and changed only through setHeaderVisible.
     */
    private var headerVisible = false
    /**
     * Set by the first bind of a message dated today and never reset, so which today message goes
     * without a label depends on the order rows are bound in, not on list order.
     */
    private var isTodayLabelDisplayed = false

    /**
     * Built on first use, normally in getItemViewType; requireContext throws if the fragment is
     * not attached at that moment.
     */
    private val chatHelper: PreferenceStore by lazy {
        SharedPrefsStore(fragment.requireContext())
    }

    internal class HeaderViewHolder(val binding: ToolbarLayoutBinding) :
            RecyclerView.ViewHolder(binding.rootLayout)

    internal class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class FirstQuestionViewHolder(val binding: TextItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Rebinds the header row only when the flag actually flips, so repeated calls with the same
     * value trigger no redraw.
     */
    internal fun setHeaderVisible(visible: Boolean) {
        val changed = headerVisible != visible
        headerVisible = visible
        if (changed) {
            notifyItemChanged(0)
        }
    }

    /**
     * Position 0 gets the fixed id -1. A message at position p gets the hash of items[p -
     * 1].messageId widened to Long, so messages with equal ids share one item id.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) {
            -1L
        } else {
            items!![(position - 1)].messageId.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 makes onCreateViewHolder build a HeaderViewHolder.
        if (position == 0) return 0

        val itemsNotNull = items

        // When the list holds exactly one item and it is a first-question message, every message
        // position gets type 8, whoever sent it; with more items the sender decides below.
        if (itemsNotNull != null && itemsNotNull.size == 1 && items!![0].isFirstQuestion()) return 8

        val position1 = position - 1

        // A message counts as sent when its from equals the id of the own user kept in the
        // preference store.
        val isSent = items!![position1].from == chatHelper.me?.id
        val message = items!![position1]

        // Branches are tried top to bottom and the first match wins, so the isMessage, isImage,
        // isMap and isTag checks come before the type-name checks. Example: an own text message
        // with status FAILED makes isSending true, which gives SENDING_MESSAGE (168) and so the
        // outbound_msg_text layout.
        return when {
            isSent && message.isMessage() ->
                if (isSending(message)) SENDING_MESSAGE
                else SENT_MESSAGE
            isSent && message.isImage() -> if (isSending(message)) SENDING_IMAGE
            else SENT_IMAGE
            isSent && message.isMap() -> if (isSending(message)) SENDING_MAP
            else SENT_MAP
            isSent && message.isTag() -> if (isSending(message)) SENDING_TAG
            else SENT_TAG
            isSent && message.isFirstQuestion() -> 25

            !isSent && message.isFirstQuestion() -> 8

            !isSent && message.isMessage() -> RECEIVED_MESSAGE
            !isSent && message.isImage() -> RECEIVED_IMAGE
            !isSent && message.isMap() -> RECEIVED_MAP
            !isSent && message.isTag() -> RECEIVED_TAG

            isSent && message.type == MessageType.photolike.name -> if (isSending(message)) SENDING_PHOTOLIKE
            else SENT_PHOTOLIKE
            !isSent && message.type == MessageType.photolike.name -> RECEIVED_PHOTOLIKE

            // The sender is not consulted here, so system messages from either side share type
            // 245.
            message.type == MessageType.system.name -> 245

            isSent && message.type == MessageType.emoji.name -> if (isSending(message)) SENDING_EMOJI
            else SENT_EMOJI
            !isSent && message.type == MessageType.emoji.name -> RECEIVED_EMOJI

            isSent && message.type == MessageType.giphy.name -> if (isSending(message)) SENDING_GIF
            else SENT_GIF
            !isSent && message.type == MessageType.giphy.name -> RECEIVED_GIF

            else -> 0
        }
    }

    /**
     * An own message is still sending until the server has given it an id; one that failed keeps
     * the outbound layout, which shows the failed state.
     */
    private fun isSending(message: ChatMessage): Boolean =
        message.outboundStatus == ChatMessageStatus.FAILED
                || (message.outboundStatus != ChatMessageStatus.SENT && message.messageId.isEmpty())

    /**
     * Types 0 and 8 get their own holder classes; every other value becomes a MessageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> onCreateViewHolderHeader(parent)
                8 -> onCreateViewHolderFirstQuestion(parent)
                else -> onCreateViewHolderMessage(parent, viewType)
            }

    private fun onCreateViewHolderHeader(parent: ViewGroup): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_history_header, parent, false)
        // The inflated root must be a LinearLayoutCompat containing captionText; otherwise the
        // cast or the !! throws while the holder is created.
        val binding = ToolbarLayoutBinding(view as LinearLayoutCompat, CaptionBinding(view.findViewById<AppCompatTextView>(R.id.captionText)!!))
        return HeaderViewHolder(binding)
    }

    private fun onCreateViewHolderFirstQuestion(parent: ViewGroup): FirstQuestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
                DataBindingUtil.inflate<TextItemBinding>(inflater, R.layout.item_first_question_left, parent, false)
        return FirstQuestionViewHolder(binding)
    }

    private fun onCreateViewHolderMessage(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
                DataBindingUtil.inflate<DateTimeBaseBinding>(inflater, R.layout.item_chat_container, parent, false)
        // Every message type shares item_chat_container, and its ViewStub is replaced once, here,
        // by the type's layout. A holder therefore stays tied to the view type it was created for,
        // which matches how RecyclerView recycles holders per type.
        binding.stub.viewStub?.apply {
            layoutInflater = inflater
            // Values without a case fall back to the received text layout.
            layoutResource =
                    when (viewType) {
                        RECEIVED_MESSAGE -> R.layout.item_left_text
                        SENT_MESSAGE -> R.layout.item_right_text
                        SENDING_MESSAGE -> R.layout.outbound_msg_text

                        RECEIVED_IMAGE -> R.layout.item_left_image
                        SENT_IMAGE -> R.layout.item_right_image
                        SENDING_IMAGE -> R.layout.outbound_msg_image

                        RECEIVED_MAP -> R.layout.item_left_map
                        SENT_MAP -> R.layout.item_right_map
                        SENDING_MAP -> R.layout.outbound_msg_map

                        RECEIVED_TAG -> R.layout.item_left_tag
                        SENT_TAG -> R.layout.item_right_tag
                        SENDING_TAG -> R.layout.outbound_msg_tag

                        RECEIVED_PHOTOLIKE -> R.layout.item_left_photolike
                        SENT_PHOTOLIKE -> R.layout.item_right_photolike
                        SENDING_PHOTOLIKE -> R.layout.outbound_msg_photolike

                        RECEIVED_EMOJI -> R.layout.item_left_emoji
                        SENT_EMOJI -> R.layout.item_right_emoji
                        SENDING_EMOJI -> R.layout.outbound_msg_emoji

                        RECEIVED_GIF -> R.layout.item_left_gify
                        SENT_GIF -> R.layout.item_right_gify
                        SENDING_GIF -> R.layout.outbound_msg_gify

                        8 -> R.layout.item_first_question_left
                        24 -> R.layout.item_right_text
                        25 -> R.layout.item_first_question_right

                        245 -> R.layout.item_system_message

                        else -> R.layout.item_left_text
                    }
            inflate()
        }
        return MessageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(ChatMessageAdapter::class.java.simpleName, "onBindViewHolder() -> position = $position")
        // Dispatch is by holder class, which onCreateViewHolder fixed from the view type.
        when (holder) {
            is HeaderViewHolder -> onBindViewHolderHeader(holder)
            is FirstQuestionViewHolder -> onBindViewHolderFirstQuestion(holder, position)
            is MessageViewHolder -> onBindViewHolderMessage(holder, position)
        }
    }

    private fun onBindViewHolderHeader(holder: HeaderViewHolder) {
        // Only the caption's visibility follows the flag; the header row itself stays in the list
        // either way.
        holder.binding.includedLayout.captionText.visibility = if (headerVisible) View.VISIBLE else View.GONE
    }

    private fun onBindViewHolderFirstQuestion(
        holder: FirstQuestionViewHolder,
        position: Int,
    ) {
        val messages = items!!
        // The text always comes from the first item's body, whatever the position, which fits the
        // single-item list that getItemViewType sends to type 8.
        val firstMessageBody = messages[0].body
        holder.binding.bodyText.text = firstMessageBody.message
    }

    private fun onBindViewHolderMessage(holder: MessageViewHolder, position: Int) {
        val position1 = position - 1
        val message = items!![position1]
        Log.d(ChatMessageAdapter::class.java.simpleName, "chatStartTime = $chatStartTime")
        // Date label shown above a message: empty unless the minute changed since the previous message
        val date = fragment.context
            ?.let mapNotNull@{ context ->
                if (position == 0) return@mapNotNull ""
                // Position 1 is items[0], which has no predecessor to compare with, so it never
                // gets a label.
                if (position == 1) return@mapNotNull ""

                // A missing or non-positive timestamp on either neighbour means no label.
                val previously = items!![position1 - 1].takeIf { it.messageDate > 0 } ?: return@mapNotNull ""
                // Millisecond timestamps are bucketed into whole minutes. For example, 120000 and
                // 179999 both give 2, so no label appears between them, while 180000 gives 3 and
                // can get one.
                val oldTime = previously.messageDate / 60000L

                val current = items!![position1].takeIf { it.messageDate > 0 } ?: return@mapNotNull ""
                // Only messages dated at or before chatStartTime can be labelled. With
                // chatStartTime 1000000, a message at 1000001 gets none.
                if (current.messageDate > chatStartTime) return@mapNotNull ""
                val curTime = current.messageDate / 60000L

                // Today's messages get a relative string and other days an absolute weekday, date
                // and time; the first today message bound only consumes the flag.
                if (DateUtils.isToday(current.messageDate)) {
                    if (!isTodayLabelDisplayed) {
                        isTodayLabelDisplayed = true
                        ""
                    } else {
                        if (oldTime != curTime) {
                            DateUtils.getRelativeDateTimeString(
                                context,
                                current.messageDate,
                                DateUtils.DAY_IN_MILLIS,
                                DateUtils.WEEK_IN_MILLIS,
                                DateUtils.FORMAT_SHOW_YEAR
                            ).toString()
                        } else {
                            ""
                        }
                    }
                } else {
                    if (oldTime != curTime) {
                        DateUtils.formatDateTime(
                            context, current.messageDate, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
                        )
                    } else {
                        ""
                    }
                }
            }.orEmpty()

        val suffix = if (date.isEmpty()) "" else date
        // The label, empty when none applies, goes to ChatBubbleBinder together with the message,
        // both view models and the fragment.
        ChatBubbleBinder.bindViewHolder(
            holder, message, suffix, userChatViewModel, reportViewModel,
            fragment
        )
    }

    /**
     * onCreateViewHolder and onCreateViewHolderMessage switch on these raw values, so each must
     * differ from the others and from the literal types 0, 8, 24, 25 and 245 used above.
     */
    companion object {
        private const val SENT_MESSAGE = 17
        private const val SENT_IMAGE = 18
        private const val SENT_MAP = 19
        private const val SENT_TAG = 20
        private const val SENT_PHOTOLIKE = 21
        private const val SENT_EMOJI = 22
        private const val SENT_GIF = 23
        /**
         * Outbound variants, chosen when isSending holds.
         */
        private const val SENDING_MESSAGE = 168
        private const val SENDING_IMAGE = 169
        private const val SENDING_MAP = 176
        private const val SENDING_TAG = 177
        private const val SENDING_PHOTOLIKE = 178
        private const val SENDING_EMOJI = 179
        private const val SENDING_GIF = 180

        private const val RECEIVED_MESSAGE = 1
        private const val RECEIVED_IMAGE = 2
        private const val RECEIVED_MAP = 3
        private const val RECEIVED_TAG = 4
        private const val RECEIVED_PHOTOLIKE = 5
        private const val RECEIVED_EMOJI = 6
        private const val RECEIVED_GIF = 7
    }
}
