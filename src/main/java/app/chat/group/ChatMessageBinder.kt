/*
 * Binds chat message items: it sizes image views to a maximum width, builds the long-press menu
 * balloon with its spotlight overlay, and styles text and vote bubbles. showMessageMenu builds the
 * menu up front and shows or hides its rows from the flags and the message type. It then installs
 * click and long-click listeners on the message view, so each call replaces the listeners set by
 * an earlier one. The binder holds no state; every method works only on the views passed in.
 */
package app.chat.group

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.groups.places.ColorUtils.Companion.findActivity
import com.tordatix.helium.R
import com.tordatix.helium.chat.group.GroupsChatFragment
import com.tordatix.helium.customviews.RealtimeBlurView
import com.tordatix.helium.datamodel.ChatMessageGroup
import com.tordatix.helium.datamodel.MessageType
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

object ChatMessageBinder {

    /**
     * Scales the image, and the blur view when one is given, down to the configured maximum width
     * while keeping the aspect ratio; narrower images keep their own size. For example, with a 600
     * px maximum, a 1200×800 image becomes 600 wide and 600 / 1200 × 800 = 400 px high, with the
     * result truncated toward zero. A width of zero or less takes the else branch, so no division
     * by zero happens.
     */
    fun resizeImage(width: Int, height: Int, ivImage: ImageView, view: RealtimeBlurView?) {
        val resources = ivImage.resources
        if (width > resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ivImage.layoutParams.width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width)
            ivImage.layoutParams.height = (resources.getDimensionPixelSize(R.dimen.chat_image_max_width) / width.toFloat() * height.toFloat()).toInt()
            ivImage.requestLayout()
            if (view != null) {
                view.layoutParams.width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width)
                view.layoutParams.height = (resources.getDimensionPixelSize(R.dimen.chat_image_max_width) / width.toFloat() * height.toFloat()).toInt()
                view.requestLayout()
            }
        } else {
            ivImage.layoutParams.width = width
            ivImage.layoutParams.height = height
            ivImage.requestLayout()
            if (view != null) {
                view.layoutParams.width = width
                view.layoutParams.height = height
                view.requestLayout()
            }
        }
    }

    fun showMessageMenu(
        view: View,
        showDeleteForMe: Boolean,
        group: ChatMessageGroup,
        fragment: GroupsChatFragment? = null,
        showReport: Boolean = false
    ) {
        // The spotlight stays null when no activity is found from the context, and the dismiss and
        // long-click handlers then receive null.
        var spotlight: FancyShowCaseView? = null
        val currentActivity: Activity? = findActivity(view.context)
        if (currentActivity != null) {
            val overlayColor = Color.parseColor("#66000000")
            // The overlay highlights the message and does not close on touch; it is hidden when
            // the balloon is dismissed.
            spotlight = FancyShowCaseView.Builder(currentActivity)
                .focusOn(view)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .closeOnTouch(false)
                .roundRectRadius(40)
                .backgroundColor(overlayColor)
                .build()
        }

        val builder = Balloon.Builder(view.context)
            .setArrowSize(10)
            .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
            // Width and height are left at the builder's default, which wraps the content.
            .setLayout(R.layout.layout_chat_message_menu)
            .setArrowPosition(0.5f)
            .setCornerRadius(10f)
            .setAlpha(1f)
            .setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
            .setArrowColor(ContextCompat.getColor(view.context, R.color.app_logo_color))
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setOnBalloonDismissListener {
                spotlight?.hide()
            }
        val balloon = Balloon(view.context, builder)

        val tvDeleteForMe = balloon.getContentView().findViewById<TextView>(R.id.tvDeleteForMe)!!
        tvDeleteForMe.visibility = if (showDeleteForMe) View.VISIBLE else View.GONE

        val tvReport = balloon.getContentView().findViewById<TextView>(R.id.tvReport)!!
        tvReport.visibility = if (showReport) View.VISIBLE else View.GONE

        val dividerBelowReport = balloon.getContentView().findViewById<View>(R.id.dividerBelowReport)!!
        // Dividers use INVISIBLE rather than GONE, so a hidden divider still takes up its space in
        // the menu layout.
        dividerBelowReport.visibility = if (showDeleteForMe && showReport) View.VISIBLE else View.INVISIBLE

        // Copy is offered for plain messages and for the emoji and reply types; every other type
        // hides the row.
        val isCopyable = group.isMessage() || group.type == MessageType.emoji.name || group.type == MessageType.reply.name
        val tvCopy = balloon.getContentView().findViewById<TextView>(R.id.tvCopy)!!
        tvCopy.visibility = if (isCopyable) View.VISIBLE else View.GONE

        val dividerBelowCopy = balloon.getContentView().findViewById<View>(R.id.dividerBelowCopy)!!
        dividerBelowCopy.visibility = if (isCopyable && showReport) View.VISIBLE else View.INVISIBLE

        // Listeners are matched to rows by view id; what each one does is defined in its own
        // class.
        balloon.getContentView().findViewById<TextView>(R.id.tvCopy)!!.setOnClickListener(CopyMessageClickListener(view, group, balloon))
        balloon.getContentView().findViewById<TextView>(R.id.tvDeleteForMe)!!.setOnClickListener(ReportMessageClickListener(fragment, group, balloon))
        balloon.getContentView().findViewById<TextView>(R.id.tvReport)!!.setOnClickListener(MessageBalloonClickListener(fragment, group, balloon))

        // These calls overwrite any click and long-click listeners already on the message view.
        view.setOnLongClickListener(BalloonLongClickListener(spotlight, balloon, view))
        view.setOnClickListener(ConditionalMessageClickListener(showReport, fragment, group))
    }

    /**
     * Resets the typeface and size first, so a view bound earlier as removed does not keep its
     * italic, smaller style. A removed message with a blank body then shows the reported-message
     * string in white on a black tint instead of its text.
     */
    fun bindMessageText(view: TextView, group: ChatMessageGroup) {
        view.text = group.body.message
        view.setTypeface(view.typeface, Typeface.NORMAL)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(R.dimen.chat_message_text_size))

        if (group.isRemoved() && group.body.message.isBlank()) {
            view.setTypeface(view.typeface, Typeface.ITALIC)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(R.dimen.h3))
            view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, android.R.color.black))
            view.setText(R.string.group_reported_message)
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        }
    }

    fun bindVoteMessage(view: View, group: ChatMessageGroup) {
        val tvVoteText = view.findViewById<TextView>(R.id.tv_vote_text)!!
        tvVoteText.text = group.voteText
        tvVoteText.setTypeface(tvVoteText.typeface, Typeface.NORMAL)
        tvVoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvVoteText.resources.getDimension(R.dimen.chat_message_text_size))

        val clItem = view.findViewById<ConstraintLayout>(R.id.cl_item)!!
        // A null voteColor falls back to black. Color.parseColor throws IllegalArgumentException
        // on a string it cannot parse.
        clItem.backgroundTintList = ColorStateList.valueOf(Color.parseColor(group.voteColor ?: "#000000"))
    }
}
