/*
 * Turns a list of group chat messages into RecyclerView rows, one row layout for each kind of
 * message and for whether the current user sent it. getItemViewType reads each message's sender
 * and type and maps them to a number. onCreateViewHolder uses that number to choose a row shell
 * and the layout it inflates into the shell's ViewStub. onBindViewHolder uses the holder's view
 * type to decide which views to look up and fill, after a shared step that sets the date line and,
 * for other senders, the avatar. MessageDiffCallback compares the adapter's current list with a
 * new one by id and equality.
 */
package app.chat.group

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageItemBinding3
import app.databinding.ItemChatGroupContainerMeBinding
import app.groups.places.ImageQuality
import app.groups.places.ImageSize
import app.groups.places.ImageUtils
import app.groups.places.loadCircleImage
import app.groups.places.loadGif
import app.groups.places.loadImageSized
import app.groups.places.loadResourceImage
import app.prefs.store.PreferenceStore
import app.prefs.store.SharedPrefsStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.MapView
import com.tordatix.helium.R
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.customviews.RealtimeBlurView
import com.tordatix.helium.datamodel.ChatMessageGroup
import com.tordatix.helium.datamodel.MessageType
import com.tordatix.helium.datamodel.MelraLixList
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The adapter reads the public messages list directly on every count, type and bind call, so
 * whoever changes that list must notify the adapter afterwards. The fragment supplies the context
 * for the lazy preference store, which is created on the first getItemViewType call. It is also
 * passed to click listeners and message menus. That store is created with requireContext(), so the
 * first call must come while the fragment is attached.
 */
class GroupChatAdapter(
    @JvmField var messages: MutableList<ChatMessageGroup>,
    val fragment: GroupsChatFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    //region Instances
    private val helper: PreferenceStore by lazy { SharedPrefsStore(fragment.requireContext()) }
    //endregion

    //region Override for Adapter
    override fun getItemCount(): Int {
        // The size is read live from the shared list, so it always matches the list's current
        // length, even if the adapter has not yet been notified of a change.
        return messages.size
    }

    // The returned numbers are the view types handled in onCreateViewHolder and onBindViewHolder
    override fun getItemViewType(position: Int): Int
    {
        // If no user is stored, me?.id is null, so isMe holds only for messages whose from is also
        // null.
        val isMe = (messages[position].from == helper.me?.id)

        // The tests run in order and the first match wins. A message that passes more than one
        // test, for example both isMessage() and isRemoved(), gets the earlier branch's number.
        // Reordering these lines can therefore move messages to a different layout. Any number
        // returned here needs a matching branch in onCreateViewHolder, or that type falls to the
        // left-text layout.
        return when
        {
            // Numbers below 10 are used for other senders and numbers from 17 up for the user's
            // own messages. The exceptions are 33 for others' replies and 245 for system rows.
            isMe && messages[position].isMessage() -> 17 // own text
            isMe && messages[position].isRemoved() -> 25 // own removed
            isMe && messages[position].isReply() -> 34 // own reply
            isMe && messages[position].type == MessageType.emoji.name -> 22 // own emoji
            isMe && messages[position].isImage() -> 18 // own image
            isMe && messages[position].isMap() -> 19 // own map
            isMe && messages[position].isTag() -> 20 // own tag

            // These mirror the own-message tests above with the sender test flipped. Here the
            // reply test comes before the removed test, while the own-message branches check
            // removed first.
            !isMe && messages[position].isMessage() -> 1 // others' text
            !isMe && messages[position].isReply() -> 33 // others' reply
            !isMe && messages[position].isRemoved() -> 8 // others' removed
            !isMe && messages[position].isImage() -> 2 // others' image
            !isMe && messages[position].isMap() -> 3 // others' map
            !isMe && messages[position].isTag() -> 4 // others' tag

            // Photo likes, system, emoji (others), giphy and vote types are tested only after
            // every text, reply, removed, image, map and tag test above has failed.
            isMe && messages[position].type == MessageType.photolike.name -> 21 // own photo like
            !isMe && messages[position].type == MessageType.photolike.name -> 5 // others' photo like
            // The system test has no sender check, so a system message that reaches this line gets
            // 245 whoever sent it.
            messages[position].type == MessageType.system.name -> 245 // system message
            !isMe && messages[position].type == MessageType.emoji.name -> 6 // others' emoji
            isMe && messages[position].type == MessageType.giphy.name -> 23 // own giphy
            !isMe && messages[position].type == MessageType.giphy.name -> 7 // others' giphy
            !isMe && messages[position].type == MessageType.vote.name -> 9 // others' vote
            // Anything unmatched falls through to 0. onCreateViewHolder gives 0 the left-text
            // layout, but the bind switch has no branch for 0, so such rows get only the date and
            // avatar.
            isMe && messages[position].type == MessageType.vote.name -> 32 // own vote
            else -> 0
        }

    }

    /**
     * Fills a recycled row in three steps. First it works out the date line from this message and
     * the one before it. Next, for messages not from the user and not system ones, it sets the
     * avatar. Last, it fills the parts specific to the view type. Every view is looked up with
     * findViewById and a non-null assertion, so each layout must contain every id that its branch
     * asks for, or binding throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        //region Create a variables
        val vh = holder as MessageViewHolder

        // adapterPosition is NO_POSITION (-1) while an update is pending or the holder is
        // detached. In that case the position argument is used instead, so the list is never
        // indexed with -1.
        val mpos = if (vh.adapterPosition != RecyclerView.NO_POSITION) {
            vh.adapterPosition
        } else {
            position
        }

        // Indexing throws if the list has shrunk below mpos without the adapter being notified.
        val message: ChatMessageGroup = messages[mpos]

        val context = vh.itemView.context

        // The yyyyMMdd pattern turns a timestamp into its calendar day in the device's default
        // time zone. Comparing two such strings tells whether two messages fall on the same day.
        // For example, 00:10 and 23:50 on the same day both give the same key.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)

        // The first row has no previous message, so 0 is used as a marker. The check below treats
        // it as the start of the list.
        val prevMsgDate = if (mpos == 0) {
            0L
        } else {
            messages[mpos - 1].messageDate
        }

        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the Long
        // timestamps can be passed straight in.
        val sameDate = sdf.format(message.messageDate) == sdf.format(prevMsgDate)

        val diffDate = !sameDate

        val formattedSentAt: String

        // The full relative form is shown for the first row and for any row whose previous date is
        // zero or negative. With DAY_IN_MILLIS as the minimum resolution and WEEK_IN_MILLIS as the
        // transition, a message from yesterday reads like "Yesterday, 10:15", and one older than a
        // week shows a date, with the year because of FORMAT_SHOW_YEAR.
        formattedSentAt = if (prevMsgDate == 0L || prevMsgDate <= 0) {
            DateUtils.getRelativeDateTimeString(
                context, message.messageDate, DateUtils.DAY_IN_MILLIS,
                DateUtils.WEEK_IN_MILLIS,
                DateUtils.FORMAT_SHOW_YEAR
            ).toString()
        } else {
            // A new calendar day starts here, so the row again gets the relative date and time
            // rather than just the clock time.
            if (diffDate) {
                DateUtils.getRelativeDateTimeString(
                    context, message.messageDate,
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.WEEK_IN_MILLIS,
                    DateUtils.FORMAT_SHOW_YEAR
                ).toString()
            } else {
                // Same day as the previous message, so only the time of day is shown.
                DateUtils.formatDateTime(context, message.messageDate, DateUtils.FORMAT_SHOW_TIME)
            }
        }
        //endregion

        //region Create binder
        val binder: ChatMessageBinder = ChatMessageBinder
        // These low quality and size settings are used only by the photo-like rows and the
        // favorite-photo system row below.
        val quality: ImageQuality = ImageQuality.ECO
        val size: ImageSize = ImageSize.eco
        //endregion

        //region Handle message views
        val v = vh.itemView
        // Own messages and system rows have no avatar views, so this block runs only for other
        // senders' non-system rows. The sender check here uses fragment.preferences rather than
        // the adapter's helper store.
        if (message.type != MessageType.system.name && message.from != fragment.preferences.me?.id)
        {
            // tvAvatar shows the sender's name, and the circle image falls back to the default
            // profile drawable.
            val tvAvatar = v.findViewById<TextView>(R.id.tvAvatar)!!
            tvAvatar.text = message.name

            val imgAvatar = v.findViewById<ImageView>(R.id.imgAvatar)!!
            imgAvatar.loadCircleImage(message.photo, R.drawable.profile_default_circle)

            // This is the same ImageView as imgAvatar. Tapping the avatar hands the fragment and
            // this message to MessageClickListener2.
            val image = v.findViewById<ImageView>(R.id.imgAvatar)!!
            image.setOnClickListener(MessageClickListener2(fragment, message))
        }

        // Visibility is set in both branches because holders are recycled. A row that once hid the
        // date must show it again when it is bound to another message.
        val actvDateTime = v.findViewById<TextView>(R.id.actvDateTime)!!
        if (formattedSentAt.length > 0)
        {
            actvDateTime.text = formattedSentAt
            actvDateTime.visibility = View.VISIBLE
        }
        else
        {
            actvDateTime.visibility = View.GONE
        }

        // This switches on the holder's view type, fixed when the row was created, rather than
        // recomputing it from the message. The branch therefore always matches the inflated
        // layout.
        when (vh.itemViewType)
        {
            // Others' text and others' removed rows share a layout. Tapping the text goes to
            // FragmentCloseClickListener.
            1, 8 ->
            {
                val tvMsg: TextView = v.findViewById<TextView>(R.id.tvMsg)!!
                binder.bindMessageText(tvMsg, message)

                val messageView: TextView = v.findViewById<TextView>(R.id.tvMsg)!!
                messageView.setOnClickListener(FragmentCloseClickListener(fragment))

                // A message menu is attached only when the message is not removed, so type 8 rows
                // get none.
                if (!message.isRemoved())
                {
                    val tvMsgView: TextView = v.findViewById<TextView>(R.id.tvMsg)!!
                    binder.showMessageMenu(tvMsgView, true, message, fragment, true)
                }
            }
            // Own text and own removed rows both get the menu, with the report option off, whether
            // or not the message was removed. Tapping the text goes to
            // FragmentRefreshClickListener2.
            17, 25 ->
            {
                val tvMsg: TextView = v.findViewById<TextView>(R.id.tvMsg)!!
                binder.bindMessageText(tvMsg, message)

                val messageViewWithMenu: TextView = v.findViewById<TextView>(R.id.tvMsg)!!
                binder.showMessageMenu(messageViewWithMenu, false, message, showReport = false)

                v.findViewById<TextView>(R.id.tvMsg)!!.setOnClickListener(FragmentRefreshClickListener2(fragment))
            }
            // Others' photo like: dark text on a white rounded bubble with a green like icon. Own
            // photo likes use white text on the message background colour instead.
            5 ->
            {
                // All views in this row sit inside the included layout with id include_layout, so
                // each lookup goes through it first.
                v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!.text = message.body.message
                v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!
                    .setTextColor(
                        v.context.resources.getColor(R.color.app_text_color_black_dark)
                    )
                v.findViewById<View>(R.id.include_layout)!!.findViewById<ImageView>(R.id.acivLikeIcon)!!
                    .imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        v.context,
                        R.color.green_icon_global
                    )
                )

                val cl = v.findViewById<View>(R.id.include_layout)!!
                    .findViewById<ConstraintLayout>(R.id.cl_item)!!
                // A new GradientDrawable is built on each bind, so rows never share one drawable's
                // state.
                cl.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // The eight values are the x and y radii of the four corners, so every corner
                    // gets a 42-pixel radius.
                    cornerRadii = FloatArray(8) { 42f }
                    setColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.white
                        )
                    )
                }

                val imageView = v.findViewById<View>(R.id.include_layout)!!
                    .findViewById<ImageView>(R.id.iv_photo)!!
                // The photo loads at eco size and quality. PhotoBitmapCallback receives the row
                // view.
                imageView.loadImageSized(size, message.body.image, quality, 24, PhotoBitmapCallback(v))
            }
            // Own photo like: the same steps as type 5 with white text and icon, the
            // message_text_bg bubble colour, and PhotoBitmapSetter as the load callback.
            21 ->
            {
                v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!.text = message.body.message
                v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!
                    .setTextColor(
                        v.context.resources.getColor(R.color.white)
                    )
                v.findViewById<View>(R.id.include_layout)!!.findViewById<ImageView>(R.id.acivLikeIcon)!!
                    .imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        v.context,
                        R.color.white
                    )
                )

                val cl = v.findViewById<View>(R.id.include_layout)!!
                    .findViewById<ConstraintLayout>(R.id.cl_item)!!
                cl.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = FloatArray(8) { 42f }
                    setColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.message_text_bg
                        )
                    )
                }

                val imageView = v.findViewById<View>(R.id.include_layout)!!
                    .findViewById<ImageView>(R.id.iv_photo)!!
                imageView.loadImageSized(size, message.body.image, quality, 24, PhotoBitmapSetter(v))
            }
            // A tag shows its name over its emoji (or the message) on the tag's colour, as in the
            // user chat.
            4, 20 ->
            {
                // This takes the first entry whose key equals the message's tag. If none matches,
                // tag is null.
                val tag = MelraLixList.data.find { it.key == message.body.tag }
                // With no matching tag the title is set to null, which leaves the TextView empty.
                v.findViewById<TextView>(R.id.tv_tag_title)!!.text = tag?.let { context.getString(it.name) }
                // The tag's emoji is preferred, and the message text is used when there is no
                // matching tag or it has no emoji.
                v.findViewById<TextView>(R.id.tv_tag_body)!!.text = tag?.emoji ?: message.body.message
                // A null tag is passed as orEmpty(), so getDrawable always receives a non-null
                // key.
                v.findViewById<View>(R.id.cl_item)!!.background = MelraLixList.getDrawable(context, message.body.tag.orEmpty())
            }
            // Others' emoji: the emoji is the message text itself, and the menu is attached only
            // when the message is not removed.
            6 ->
            {
                val tvMsg = v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!
                tvMsg.text = message.body.message

                if (!message.isRemoved())
                {
                    val tvMsgView = v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!
                    binder.showMessageMenu(tvMsgView, true, message, fragment)
                }
            }
            // Own emoji: the text is set and the menu is attached without the removed check or the
            // report flags.
            22 ->
            {
                val tvMsg = v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!
                tvMsg.text = message.body.message

                val messageViewWithMenu = v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_body)!!
                binder.showMessageMenu(messageViewWithMenu, false, message)
            }
            // Gif rows for both senders share the view lookups. The included layout clips its
            // children to its outline, so the gif follows the container's shape.
            7, 23 ->
            {
                val ivGif = v.findViewById<View>(R.id.include_layout)!!.findViewById<AppCompatImageView>(R.id.iv_gify)!!
                v.findViewById<View>(R.id.include_layout)!!.clipToOutline = true

                val height = message.body.height
                val width = message.body.width

                // The height is rescaled only when both sizes are present and non-zero. This also
                // keeps the division below from dividing by zero.
                if ((height != null) && (width != null))
                {
                    if ((height != 0) && (width != 0))
                    {
                        val parentLayout = ivGif.layoutParams
                        // This keeps the gif's aspect ratio using the width already in the layout
                        // params, with integer division. For example, a 600-pixel width with a
                        // 480×270 gif gives 600*270/480 = 337. The params object is changed in
                        // place, with no further layout request made here.
                        parentLayout.height = (parentLayout.width * height) / width
                    }
                }

                // The gif is loaded after the height is set, so the loader sees the resized
                // params.
                ivGif.loadGif(message.body.image)

                val imgLogo = v.findViewById<View>(R.id.include_layout)!!.findViewById<ImageView>(R.id.imgLogo)!!
                // The logo is shown only when the gif message carries text, and hidden otherwise.
                val shouldBeVisible = message.body.message.isNotEmpty()
                imgLogo.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
            }
            // Others' map: MapView needs its lifecycle calls forwarded by hand. onCreate must run
            // before getMapAsync, and onResume lets the map draw while the row is on screen.
            3 ->
            {
                val mapView = v.findViewById<View>(R.id.include_layout)!!.findViewById<MapView>(R.id.mapView)!!

                mapView.onCreate(null)

                // The callback runs once the map is ready, on the main thread, with the message
                // needed to place the location.
                mapView.getMapAsync(LocationMarkerCallback(message))

                mapView.onResume()

                val chatContainer: View = v.findViewById<View>(R.id.include_layout)!!.findViewById<View>(R.id.chatContainer)!!

                chatContainer.clipToOutline = true

                val actvTitle = v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.actvTitle)!!
                // The title is shown only when it is non-null and non-empty. Otherwise it is
                // hidden, so a recycled row does not keep an old title.
                if ((message.body.title != null) && (message.body.title!!.isNotEmpty()))
                {
                    actvTitle.text = message.body.title
                    actvTitle.visibility = View.VISIBLE
                } else
                {
                    actvTitle.visibility = View.GONE
                }
                // tv_title holds the message body, while actvTitle holds body.title.
                v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_title)!!.text = message.body.message
            }
            // Own map: the same lifecycle order and title rule as type 3, but the ready callback
            // also receives the row view.
            19 ->
            {
                val mapView = v.findViewById<View>(R.id.include_layout)!!.findViewById<MapView>(R.id.mapView)!!

                mapView.onCreate(null)

                mapView.getMapAsync(LocationMapReadyCallback(message, v))

                mapView.onResume()

                val chatContainer: View = v.findViewById<View>(R.id.include_layout)!!.findViewById<View>(R.id.chatContainer)!!

                chatContainer.clipToOutline = true

                val actvTitle = v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.actvTitle)!!
                if ((message.body.title != null) && (message.body.title!!.isNotEmpty()))
                {
                    actvTitle.text = message.body.title
                    actvTitle.visibility = View.VISIBLE
                } else
                {
                    actvTitle.visibility = View.GONE
                }

                v.findViewById<View>(R.id.include_layout)!!.findViewById<TextView>(R.id.tv_title)!!.text = message.body.message
            }
            // Others' image: the progress view is hidden and leftover animations are cleared from
            // both image views, because a recycled row may still carry them.
            2 ->
            {
                val progressBar = v.findViewById<View>(R.id.progress)!!

                val imageView1 = v.findViewById<ImageView>(R.id.big)!!
                val imageView2 = v.findViewById<ImageView>(R.id.small)!!

                // This is done before any early return below, so even a row whose image fails to
                // load shows no spinner.
                progressBar.visibility = View.GONE
                imageView1.clearAnimation()
                imageView2.clearAnimation()

                // A null image path is passed on as an empty string. The text read back is then
                // tested and decoded below.
                val rawImageString: String? = ImageUtils.readFileText(v.context, message.body.image ?: "")

                Log.d(ChatMessageBinder::class.java.simpleName, "handleLeftImage() -> imageRawString = $rawImageString")

                // isGif has three states: true for gif content, false for other content, and null
                // when nothing could be read.
                val isGif: Boolean? = rawImageString?.endsWith(".gif")

                // The full-photo click is attached only when the content is known not to be a gif.
                // Gif rows and unreadable rows get no click.
                if (isGif == false)
                {
                    val ivImage = v.findViewById<ImageView>(R.id.ivImage)!!
                    ivImage.setOnClickListener(OpenPhotoFromSenderClickListener(message, v))
                }

                // Gif path: the blur overlay is hidden, the decoded bytes are played with Glide,
                // and the method returns before the bitmap path.
                if (isGif == true)
                {
                    val ivBlurred = v.findViewById<RealtimeBlurView>(R.id.ivBlurred)!!
                    ivBlurred.visibility = View.GONE

                    // map { it } produces a List<Byte>, and toByteArray copies it into the
                    // ByteArray that Glide's load accepts. A null decode result stays null.
                    val byteArrayList = ImageUtils.decodeTrimmedBase64(rawImageString)?.map { it }

                    val byteArray = byteArrayList?.toByteArray()

                    val ivImage = v.findViewById<ImageView>(R.id.ivImage)!!

                    // The memory cache is skipped and the animation pool used. override with one
                    // value sets both width and height to normal_item_width. fitCenter scales the
                    // gif to fit inside that square without cropping.
                    Glide.with(ivImage.context).asGif().load(byteArray)
                        .apply(
                            RequestOptions().skipMemoryCache(true).useAnimationPool(true)
                                .override(
                                    v.findViewById<ImageView>(R.id.ivImage)!!.resources.getDimensionPixelSize(R.dimen.normal_item_width)
                                )
                                .fitCenter()
                        )
                        .listener(ChatImageLoadListener(v))
                        .into(ivImage)

                    // This return skips the bitmap decode and blur step, which would otherwise run
                    // on the gif content.
                    return
                }

                // The bitmap is tried first as base64 text and then loaded as a file. If either
                // throws, binding stops and the row keeps whatever image it had before.
                val bitmap: Bitmap?

                try
                {
                    bitmap = ImageUtils.decodeBase64Bitmap(rawImageString) ?: ImageUtils.loadBitmapFromFile(v.context, rawImageString)
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                    return
                }

                // A null result is only logged, and the row is left without a new image.
                if (bitmap == null)
                {
                    Log.e(
                        ChatMessageBinder::class.java.simpleName,
                        "handleLeftImage() -> image is NULL"
                    )
                    return
                }

                Log.e(
                    ChatMessageBinder::class.java.simpleName,
                    "handleLeftImage() -> image.allocationByteCount = ${bitmap.allocationByteCount}"
                )

                // The decoded bitmap's own pixel size is passed to the blur task.
                val chatWidth = bitmap.width
                val chatHeight = bitmap.height

                val chatContainer: View = v.findViewById<View>(R.id.chatContainer)!!

                // Posting with a 1 ms delay runs BlurImageTask from the main thread's queue after
                // this bind returns, not inside it.
                chatContainer.postDelayed(BlurImageTask(v, bitmap, chatWidth, chatHeight), 1)
            }
            // Own image: gif content goes to Glide with the same options as type 2. Other content
            // is decoded from base64 only, with no file fallback.
            18 ->
            {
                val rawImageString = ImageUtils.readFileText(v.context, message.body.image ?: "")

                val isGif: Boolean? = rawImageString?.endsWith(".gif")
                if (isGif == true)
                {
                    val byteArrayList = ImageUtils.decodeTrimmedBase64(rawImageString)?.map { it }

                    val byteArray = byteArrayList?.toByteArray()

                    val ivImage = v.findViewById<ImageView>(R.id.ivImage)!!

                    Glide.with(ivImage.context).asGif().load(byteArray)
                        .apply(
                            RequestOptions().skipMemoryCache(true).useAnimationPool(true)
                                .override(
                                    v.findViewById<ImageView>(R.id.ivImage)!!.resources.getDimensionPixelSize(
                                        R.dimen.normal_item_width)
                                )
                                .fitCenter()
                        )
                        .listener(ChatImageRequestListener(v))
                        .into(ivImage)
                }
                else
                {
                    // Starts as null, so a decode that throws leads to the null check below rather
                    // than ending the bind.
                    var bitmap: Bitmap? = null

                    try
                    {
                        bitmap = ImageUtils.decodeBase64Bitmap(rawImageString)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                    }

                    val ivImage = v.findViewById<ImageView>(R.id.ivImage)!!
                    // Returning here also skips the photo click listener set at the end of this
                    // branch, so a row whose bitmap fails to decode gets no tap action.
                    if (bitmap == null)
                    {
                        return
                    }

                    // The bitmap is shown straight away, and the posted ImageSizeRunnable then
                    // gets the same bitmap and the row.
                    ivImage.setImageBitmap(bitmap)

                    val chatContainer: View = v.findViewById<View>(R.id.chatContainer)!!
                    chatContainer.postDelayed(ImageSizeRunnable(bitmap, v), 1L)
                }

                // Both the gif path and a successful bitmap path reach this point, and both get
                // the click that opens the photo.
                val ivImageImageView = v.findViewById<ImageView>(R.id.ivImage)!!
                ivImageImageView.setOnClickListener(OpenPhotoByIdClickListener(message, v))
            }
            // Others' vote: the binder fills the vote views, and a tap on the whole row goes to
            // MessageClickListener.
            9 ->
            {
                binder.bindVoteMessage(v, message)

                v.setOnClickListener(MessageClickListener(fragment, message))
            }
            // Own vote rows get the same vote binding but no row click.
            32 ->
            {
                binder.bindVoteMessage(v, message)
            }
            // Own reply: the reply text, the quoted sender's name and photo, and a quote cut to
            // its first 50 characters. The menu hangs on the bubble with report off.
            34 ->
            {
                val tvMsg = v.findViewById<TextView>(R.id.tvMsgReply)!!
                binder.bindMessageText(tvMsg, message)

                val ivImage = v.findViewById<View>(R.id.cl_bubble)!!
                binder.showMessageMenu(ivImage, false, message, showReport = false)

                val name = v.findViewById<TextView>(R.id.tvName)!!
                name.text = message.replyName

                val quotedMsg = v.findViewById<TextView>(R.id.tvQuotedMsg)!!
                // take(50) keeps at most 50 characters, and a null quote stays null.
                quotedMsg.text = message.body.quote_message?.take(50)

                val imgPic = v.findViewById<ImageView>(R.id.imgPic)!!
                imgPic.loadCircleImage(message.replyPhoto, R.drawable.profile_default_circle)

                v.setOnClickListener(FragmentDismissClickListener(fragment))
            }
            // Others' reply: unlike type 34, the quote is shown in full and the menu is attached
            // only when the message is not removed.
            33 ->
            {
                val tvMsg = v.findViewById<TextView>(R.id.tvMsgReply)!!
                binder.bindMessageText(tvMsg, message)

                val name = v.findViewById<TextView>(R.id.tvName)!!
                name.text = message.replyName

                val quotedMsg = v.findViewById<TextView>(R.id.tvQuotedMsg)!!
                // The whole quoted text is shown with no length limit here.
                quotedMsg.text = message.body.quote_message

                val imgPic = v.findViewById<ImageView>(R.id.imgPic)!!
                imgPic.loadCircleImage(message.replyPhoto, R.drawable.profile_default_circle)

                v.setOnClickListener(FragmentActionClickListener(fragment))

                // The menu hangs on the bubble (cl_bubble) rather than on the text view.
                if (!message.isRemoved())
                {
                    val cl = v.findViewById<View>(R.id.cl_bubble)!!

                    binder.showMessageMenu(cl, true, message, fragment, true)
                }
            }
            // System row: the tv_body, iv_fav and cl_item params are first reset to a base state,
            // then changed per style, then written back at the end. Because rows are recycled,
            // every field a style changes must also be set in the base state, or another style's
            // values would linger.
            245 ->
            {
                val name = message.name

                val tvMsg = v.findViewById<TextView>(R.id.tv_body)!!
                // These are the live params objects of the views. Changes to them take effect
                // through the assignments at the end of this branch.
                val layout = tvMsg.layoutParams as ConstraintLayout.LayoutParams
                layout.topMargin = 0
                layout.marginStart = 0
                layout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                // In the base state the text sits above the container and ends with it. The
                // container itself is hidden until a style shows it.
                layout.bottomToTop = v.findViewById<View>(R.id.container)!!.id
                layout.endToEnd = v.findViewById<View>(R.id.container)!!.id

                v.findViewById<View>(R.id.container)!!.visibility = View.GONE

                val ivFav = v.findViewById<ImageView>(R.id.iv_fav)!!
                val ivFavLayout = ivFav.layoutParams as ConstraintLayout.LayoutParams
                ivFavLayout.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                val clItem = v.findViewById<ConstraintLayout>(R.id.cl_item)!!
                val clItemLayout = clItem.layoutParams as LinearLayout.LayoutParams
                // cl_item's params are cast to LinearLayout.LayoutParams, so the system layout
                // must hold cl_item directly inside a LinearLayout.
                clItemLayout.width = LinearLayout.LayoutParams.MATCH_PARENT
                clItemLayout.height = LinearLayout.LayoutParams.WRAP_CONTENT

                // Clearing the row click matters because a holder recycled from a vote or reply
                // row may still carry one.
                v.setOnClickListener(null)

                // Styles are matched by exact string. Any other value, including null, falls to
                // the else branch, which hides the icon.
                when
                {
                    message.body.style == "favorite" ->
                    {
                        v.findViewById<ImageView>(R.id.iv_fav)!!.visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.iv_fav)!!.loadResourceImage(R.drawable.favourite_green)
                        v.findViewById<TextView>(R.id.tv_body)!!.text = message.body.message
                    }
                    // The tag name is looked up by key and, when found, bolded and enlarged in the
                    // text.
                    message.body.style == "tag" ->
                    {
                        v.findViewById<ImageView>(R.id.iv_fav)!!.visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.iv_fav)!!.loadResourceImage(R.drawable.tag_green)

                        val tagName = MelraLixList.data.find { it.key == message.body.tag }?.name

                        if (tagName != null)
                        {
                            val tag = context.getString(tagName)

                            // For example, "You added [tagname]" with the tag name "Coffee"
                            // becomes "You added Coffee". The span then runs from index 10 to 16.
                            val text = message.body.message.replace("[tagname]", tag)
                            // indexOf finds the first occurrence, so a tag name that also appears
                            // earlier in the text gets the span in the wrong place. If the name is
                            // absent, indexOf returns -1.
                            val startingPosition = text.indexOf(tag)
                            val endPosition = startingPosition + tag.length

                            val spannable = SpannableString(text)

                            // The combined checks leave out a start of -1 and any range past the
                            // text's end, so setSpan never sees bad bounds. In those cases the
                            // text is shown with no styling.
                            if (endPosition >= startingPosition && startingPosition <= text.length &&
                                endPosition <= text.length && startingPosition >= 0 && endPosition >= 0)
                            {
                                val style = StyleSpan(android.graphics.Typeface.BOLD)
                                spannable.setSpan(style, startingPosition, endPosition, 0)

                                val size = RelativeSizeSpan(1.15f) // Increase size
                                spannable.setSpan(size, startingPosition, endPosition, 0)
                            }

                            // With no matching tag the placeholder is not replaced, and the raw
                            // message is shown.
                            v.findViewById<TextView>(R.id.tv_body)!!.setText(spannable)
                        }
                        else
                        {
                            v.findViewById<TextView>(R.id.tv_body)!!.text = message.body.message
                        }
                    }
                    // A favorite with a photo: cl_item becomes a fixed square and the container
                    // holding iv_photo is shown.
                    message.body.style == "favorite-photo" ->
                    {
                        val context = v.findViewById<TextView>(R.id.tv_body)!!.context
                        val density = context.resources.displayMetrics.xdpi
                        // The top margin is derived from the horizontal dots per inch, scaled as
                        // density/160*2. At 480 dpi this is 480/160*2 = 6 pixels.
                        layout.topMargin = (density / 160 * 2).roundToInt()
                        // This is the same params object held in clItemLayout, so the square size
                        // here replaces the base MATCH_PARENT/WRAP_CONTENT. It also survives the
                        // final assignment below.
                        val layoutParams = v.findViewById<ConstraintLayout>(R.id.cl_item)!!.layoutParams
                        val favoriteSize = v.findViewById<ConstraintLayout>(R.id.cl_item)!!.context.resources
                            .getDimensionPixelSize(R.dimen.chat_image_favorite_size)
                        layoutParams.width = favoriteSize
                        layoutParams.height = favoriteSize
                        v.findViewById<ConstraintLayout>(R.id.cl_item)!!.layoutParams = layoutParams

                        v.findViewById<ImageView>(R.id.iv_fav)!!.visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.iv_fav)!!.loadResourceImage(R.drawable.favourite_yellow)

                        v.findViewById<TextView>(R.id.tv_body)!!.text = message.body.message

                        // The base state hid the container, so this style has to show it again for
                        // the photo to appear.
                        v.findViewById<View>(R.id.container)!!.apply {
                            visibility = View.VISIBLE
                        }

                        // The photo comes from body.photo, loaded at the eco size and quality set
                        // near the top.
                        val image = v.findViewById<ImageView>(R.id.iv_photo)!!
                        image.loadImageSized(size, message.body.photo, quality)
                    }
                    // These four styles share a layout. The icon is aligned to the bottom of
                    // cl_item, the text to the bottom of the icon, and cl_item shrinks to wrap its
                    // content.
                    message.body.style == "contacts" || message.body.style == "expire" ||
                            message.body.style == "rejected" || message.body.style == "tag-request" ->
                    {
                        // This is done on the shared ivFavLayout so it reaches the icon through
                        // the final params assignment.
                        ivFavLayout.bottomToBottom = v.findViewById<ConstraintLayout>(R.id.cl_item)!!.id
                        v.findViewById<ImageView>(R.id.iv_fav)!!.visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.iv_fav)!!.setImageResource(
                            when
                            {
                                message.body.style == "contacts" ->
                                {
                                    R.drawable.contacts
                                }
                                message.body.style == "expire" ->
                                {
                                    R.drawable.expire
                                }
                                message.body.style == "tag-request" ->
                                {
                                    R.drawable.tag_premium
                                }
                                else ->
                                {
                                    R.drawable.rejected
                                }
                            }
                        )
                        // tv_body's bottom constraint moves from the container to the icon.
                        // bottomToTop is unset so the two do not conflict.
                        layout.bottomToBottom = v.findViewById<ImageView>(R.id.iv_fav)!!.id
                        layout.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        // Zero is ConstraintLayout's PARENT_ID, so the text now ends at the
                        // parent's end.
                        layout.endToEnd = 0
                        layout.marginStart = v.context.resources.getDimensionPixelSize(R.dimen.default_padding)
                        clItemLayout.width = LinearLayout.LayoutParams.WRAP_CONTENT

                        // The sender's name is wrapped in <b> tags (case-sensitive), and the text
                        // is parsed as HTML. For example, a name of "Host" in "Host shared
                        // contacts" becomes bold. Other markup in the message is parsed too.
                        v.findViewById<TextView>(R.id.tv_body)!!.setText(
                            HtmlCompat.fromHtml(
                                message.body.message.replace(name, "<b>$name</b>", false),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        )
                    }
                    // The group style uses the same text-beside-icon layout as the four styles
                    // above but sets plain text.
                    message.body.style == "group" ->
                    {
                        v.findViewById<ImageView>(R.id.iv_fav)!!.visibility = View.VISIBLE
                        v.findViewById<ImageView>(R.id.iv_fav)!!.loadResourceImage(R.drawable.group)

                        v.findViewById<TextView>(R.id.tv_body)!!.setText(message.body.message)

                        // The date line is hidden only for this style. The shared step near the
                        // top shows it again when the holder is reused.
                        val timetv = v.findViewById<TextView>(R.id.actvDateTime)!!
                        timetv.visibility = View.GONE

                        // The same constraint changes as the contacts group, because the base
                        // state placed the text above the container.
                        layout.bottomToBottom = v.findViewById<ImageView>(R.id.iv_fav)!!.id
                        layout.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        layout.endToEnd = 0
                        layout.marginStart = v.context.resources.getDimensionPixelSize(R.dimen.default_padding)
                        clItemLayout.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                    else ->
                    {
                        // Unknown styles hide the icon and show the raw message.
                        v.findViewById<ImageView>(R.id.iv_fav)!!.visibility = View.GONE
                        v.findViewById<TextView>(R.id.tv_body)!!.text = message.body.message
                    }
                }

                // Every system row ends with a 36-pixel rounded, semi-transparent black
                // background, whatever its style.
                val bg = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = FloatArray(8) { 36f }
                    setColor(
                        ContextCompat.getColor(
                            v.context,
                            R.color.black_60
                        )
                    )
                }

                // The params objects were changed in place. Assigning them back makes the views
                // lay out again with the new values.
                v.findViewById<ConstraintLayout>(R.id.cl_item)!!.background = bg
                // The icon and text params are written last, after every style branch has finished
                // changing them.
                v.findViewById<ImageView>(R.id.iv_fav)!!.layoutParams = ivFavLayout
                v.findViewById<TextView>(R.id.tv_body)!!.layoutParams = layout
                v.findViewById<ConstraintLayout>(R.id.cl_item)!!.layoutParams = clItemLayout
            }
        }
        //endregion
    }

    /**
     * Each row is a shell layout with a ViewStub. For every type, the stub gets a layout resource
     * and an inflater before inflate() replaces it with that layout. Others' rows use the shell
     * from MessageItemBinding3, own rows use item_chat_group_container_me, and system rows use
     * their own container. The numbers here must match those returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inf = LayoutInflater.from(parent.context)
        // The others-side shell is inflated for every call, including the own and system types
        // that build their own view instead.
        val v = MessageItemBinding3.inflate(inf, parent, false)

        return when (viewType)
        {
            // Types 1 and 8 share item_left_text, as their bind branch does.
            1, 8 ->
            {
                // layoutResource must be set before inflate(), or the stub has nothing to inflate.
                // The order of these two setters does not matter.
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_text
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                // inflate() swaps the stub out of the hierarchy, so each shell can be inflated
                // only once. A fresh shell is therefore inflated on every call.
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            // Own text and own removed rows share item_right_text_group. Their shell comes from
            // the generated binding, while other own rows inflate the same container by resource
            // id.
            17, 25 ->
            {
                val viewMe = ItemChatGroupContainerMeBinding.inflate(inf, parent, false).root
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_text_group
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            2 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_image
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            // Own rows inflate the own-side container and fill its stub with the matching
            // right-hand layout. The steps are the same for every own type that follows.
            18 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_image
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            3 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_map
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            4 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_tag
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            19 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_map
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            20 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_tag
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            6 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_emoji
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            22 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_emoji
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            5 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_photolike
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            21 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_photolike
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            7 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_gify
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            23 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_gify
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            9 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_vote
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            32 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_vote
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            33 ->
            {
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_text_group_reply
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
            34 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_me, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_right_text_group_reply
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            // System rows use their own container and item_system_message. The bind branch for 245
            // expects the ids cl_item, tv_body, iv_fav, container and iv_photo in this pair of
            // layouts.
            245 ->
            {
                val viewMe = inf.inflate(R.layout.item_chat_group_container_system, parent, false)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_system_message
                viewMe.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(viewMe)
            }
            else ->
            {
                // Type 0 and any number not listed above get the left text layout, so creating a
                // holder never fails for an unexpected type.
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.layoutResource = R.layout.item_left_text
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.setLayoutInflater(inf)
                v.root.findViewById<ViewStub>(R.id.viewStub)!!.inflate()

                MessageViewHolder(v.root)
            }
        }
    }
    //endregion

    //region Update Content
    //refresh message list items
    inner class MessageDiffCallback(private val newMessages: List<ChatMessageGroup>) : DiffUtil.Callback()
    {
        //region Override
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items are treated as the same when their ids match, so a message whose id changes is
            // handled as a removal plus an insertion.
            return messages[oldItemPosition].id == newMessages[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared with ChatMessageGroup.equals. When this returns false, the row
            // is rebound.
            return messages[oldItemPosition] == newMessages[newItemPosition]
        }

        override fun getNewListSize(): Int {
            return newMessages.size
        }

        override fun getOldListSize(): Int {
            // The old list is the adapter's messages field, read at call time. The diff must be
            // computed before that field is replaced with newMessages, or both sides would be the
            // same list.
            return messages.size
        }
        //endregion
    }
    //endregion

    //region jobs for View Holder
    //region Class: Message View Holder
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    //endregion
    //endregion
}
