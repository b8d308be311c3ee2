/*
 * Builds a ChatPanelBinding by hand from a fragment's already inflated view. It looks up each
 * required child by id and wraps the included sub-layouts, either with their generated bind() or
 * by building SimpleLayoutBinding and UserItemBinding from children found inside the include. It
 * then passes everything to the ChatPanelBinding constructor. Every lookup falls back to
 * missingView, which throws, so a binding comes back only when every view was found and every cast
 * held. The class is a plain (Fragment) -> ChatPanelBinding function and keeps no state, so
 * GroupsChatFragment hands one instance to its viewBinding delegate.
 */
package com.tordatix.helium.chat.group

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.helium.R
import app.databinding.BlockedUserBinding
import app.databinding.ChatPanelBinding
import app.databinding.GiphySearchBinding
import app.databinding.InactiveButtonBinding
import app.databinding.InputBarBinding
import app.databinding.LockedBinding
import app.databinding.SimpleLayoutBinding
import app.databinding.UserItemBinding
import com.tordatix.helium.panel.view.ContentContainer
import com.tordatix.helium.panel.view.PanelContainer
import com.tordatix.helium.panel.view.PanelSwitchLayout
import com.tordatix.helium.panel.view.PanelView
import com.tordatix.helium.util.emoji.EmojiReactionView

/**
 * Implementing the function type directly lets an instance stand wherever a binding factory lambda
 * is expected, and the class holds no fields between calls.
 */
class GroupBindingFactory : (Fragment) -> ChatPanelBinding {
    override fun invoke(fragment: Fragment): ChatPanelBinding {
        // requireView throws IllegalStateException when the fragment has no view, so invoke only
        // works between onCreateView returning a view and that view being destroyed.
        val view = fragment.requireView()
        val actvConnecting = view.findViewById<AppCompatTextView>(R.id.actvConnecting)
            ?: missingView(view, R.id.actvConnecting)
        // The root must be a RelativeLayout or this cast throws ClassCastException before any
        // binding exists. The same object fills two constructor slots below.
        val rootLayout = view as RelativeLayout
        val clGroupPinnedMessage = view.findViewById<ConstraintLayout>(R.id.cl_group_pinned_message)
            ?: missingView(view, R.id.cl_group_pinned_message)
        val contentView = view.findViewById<ContentContainer>(R.id.content_view)
            ?: missingView(view, R.id.content_view)
        val hslGroupPolls = view.findViewById<HorizontalScrollView>(R.id.hsl_group_polls)
            ?: missingView(view, R.id.hsl_group_polls)
        val image = view.findViewById<EmojiReactionView>(R.id.image)
            ?: missingView(view, R.id.image)
        val imgBack = view.findViewById<ImageView>(R.id.img_back)
            ?: missingView(view, R.id.img_back)
        val imgLink = view.findViewById<ImageView>(R.id.img_link)
            ?: missingView(view, R.id.img_link)
        val chatInactiveView = view.findViewById<View>(R.id.includeChatInactive)
            ?: missingView(view, R.id.includeChatInactive)
        // The generated bind() resolves the include's own children and throws if any of them are
        // missing, so a broken include fails here rather than at first use.
        val includeChatInactive = InactiveButtonBinding.bind(chatInactiveView)
        val chatboxSectionView = view.findViewById<View>(R.id.includeChatboxSection)
            ?: missingView(view, R.id.includeChatboxSection)
        val includeChatboxSection = InputBarBinding.bind(chatboxSectionView)
        val closedGroupView = view.findViewById<View>(R.id.includeClosedGroup)
            ?: missingView(view, R.id.includeClosedGroup)
        // The closed-group include must be a ConstraintLayout. It serves as both layout arguments
        // of SimpleLayoutBinding, and its child is searched only inside this subtree.
        val closedGroupLayout = closedGroupView as ConstraintLayout
        // Scoping the search to closedGroupView means a txtMessage id elsewhere in the screen
        // cannot be picked up by mistake.
        val txtMessage = closedGroupView.findViewById<TextView>(R.id.txtMessage)
            ?: missingView(closedGroupView, R.id.txtMessage)
        // SimpleLayoutBinding is constructed directly rather than through bind(), so only the
        // views passed here are checked.
        val includeClosedGroup = SimpleLayoutBinding(closedGroupLayout, closedGroupLayout, txtMessage)
        val giphySectionView = view.findViewById<View>(R.id.includeGiphySection)
            ?: missingView(view, R.id.includeGiphySection)
        val includeGiphySection = GiphySearchBinding.bind(giphySectionView)
        val lockUserView = view.findViewById<View>(R.id.includeLockUser)
            ?: missingView(view, R.id.includeLockUser)
        val includeLockUser = LockedBinding.bind(lockUserView)
        val replyBoxView = view.findViewById<View>(R.id.includeReplyBox)
            ?: missingView(view, R.id.includeReplyBox)
        // The four reply-box children are searched within replyBoxView only. missingView receives
        // that view just to reach its resources for the error message.
        val imgClose = replyBoxView.findViewById<ImageView>(R.id.img_close)
            ?: missingView(replyBoxView, R.id.img_close)
        val imgPic = replyBoxView.findViewById<ImageView>(R.id.img_pic)
            ?: missingView(replyBoxView, R.id.img_pic)
        val tvMessage = replyBoxView.findViewById<TextView>(R.id.tv_message)
            ?: missingView(replyBoxView, R.id.tv_message)
        val tvName = replyBoxView.findViewById<TextView>(R.id.tv_name)
            ?: missingView(replyBoxView, R.id.tv_name)
        // The reply box root must be a ConstraintLayout for this cast. The remaining arguments
        // follow the order close, pic, message, name.
        val includeReplyBox = UserItemBinding(replyBoxView as ConstraintLayout, imgClose, imgPic, tvMessage, tvName)
        val ivBackground = view.findViewById<ImageView>(R.id.ivBackground)
            ?: missingView(view, R.id.ivBackground)
        val layoutContainerConnecting = view.findViewById<FrameLayout>(R.id.layoutContainerConnecting)
            ?: missingView(view, R.id.layoutContainerConnecting)
        val listChats = view.findViewById<RecyclerView>(R.id.listChats)
            ?: missingView(view, R.id.listChats)
        val llGroupPolls = view.findViewById<LinearLayout>(R.id.ll_group_polls)
            ?: missingView(view, R.id.ll_group_polls)
        val llGroupPollsContainer = view.findViewById<LinearLayout>(R.id.ll_group_polls_container)
            ?: missingView(view, R.id.ll_group_polls_container)
        val llGroupPollsInput = view.findViewById<LinearLayout>(R.id.ll_group_polls_input)
            ?: missingView(view, R.id.ll_group_polls_input)
        val panelAddition = view.findViewById<PanelView>(R.id.panel_addition)
            ?: missingView(view, R.id.panel_addition)
        val panelContainer = view.findViewById<PanelContainer>(R.id.panelContainer)
            ?: missingView(view, R.id.panelContainer)
        val panelSwitchLayout = view.findViewById<PanelSwitchLayout>(R.id.panel_switch_layout)
            ?: missingView(view, R.id.panel_switch_layout)
        val rlContentList = view.findViewById<RelativeLayout>(R.id.rl_content_list)
            ?: missingView(view, R.id.rl_content_list)
        val spinConnecting = view.findViewById<ProgressBar>(R.id.spinConnecting)
            ?: missingView(view, R.id.spinConnecting)
        val tagPhotoFake = view.findViewById<TextView>(R.id.tagPhotoFake)
            ?: missingView(view, R.id.tagPhotoFake)
        val toolbar = view.findViewById<ConstraintLayout>(R.id.toolbar)
            ?: missingView(view, R.id.toolbar)
        val toolbarTitle = view.findViewById<AppCompatTextView>(R.id.toolbarTitle)
            ?: missingView(view, R.id.toolbarTitle)
        val toolbarTitleSub = view.findViewById<AppCompatTextView>(R.id.toolbarTitleSub)
            ?: missingView(view, R.id.toolbarTitleSub)
        val blockUserView = view.findViewById<View>(R.id.tv_block_user)
            ?: missingView(view, R.id.tv_block_user)
        // This id names an include, so it is found as a plain View and wrapped with
        // BlockedUserBinding rather than used as a TextView.
        val tvBlockUser = BlockedUserBinding.bind(blockUserView)
        val tvDeletedUser = view.findViewById<TextView>(R.id.tv_deleted_user)
            ?: missingView(view, R.id.tv_deleted_user)
        val tvPinnedText = view.findViewById<TextView>(R.id.tv_pinned_text)
            ?: missingView(view, R.id.tv_pinned_text)
        // Arguments follow the ChatPanelBinding constructor by position, and rootLayout
        // fills two slots. Many neighbours share a type, for example the three LinearLayouts, so
        // swapping two still compiles but binds the wrong views.
        return ChatPanelBinding(
            rootLayout,
            actvConnecting,
            rootLayout,
            clGroupPinnedMessage,
            contentView,
            hslGroupPolls,
            image,
            imgBack,
            imgLink,
            includeChatInactive,
            includeChatboxSection,
            includeClosedGroup,
            includeGiphySection,
            includeLockUser,
            includeReplyBox,
            ivBackground,
            layoutContainerConnecting,
            listChats,
            llGroupPolls,
            llGroupPollsContainer,
            llGroupPollsInput,
            panelAddition,
            panelContainer,
            panelSwitchLayout,
            rlContentList,
            spinConnecting,
            tagPhotoFake,
            toolbar,
            toolbarTitle,
            toolbarTitleSub,
            tvBlockUser,
            tvDeletedUser,
            tvPinnedText
        )
    }

    /**
     * Returning Nothing lets callers use this after ?: without a cast. The message names the
     * resource as "package:type/entry", for example "com.tordatix.helium:id/listChats".
     */
    private fun missingView(parent: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException for an id the resources do not know,
        // so the NullPointerException below is only reached for ids that exist.
        val resourceName = parent.resources.getResourceName(id)
        // The exception leaves invoke directly, so whoever first reads the binding sees the
        // failure at that access.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
