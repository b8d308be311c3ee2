/*
 * Collects the views of a chat screen, including a title bar, a message list, an input area and
 * switchable panels, along with the bindings of several included layouts. The constructor copies
 * the arguments it keeps into final fields, so every reference is fixed for the object's life. The
 * input, sticker, emoji and voice parts are reached through their nested binding fields rather
 * than by searching views. getRoot returns the outer RelativeLayout, while the public root field
 * holds a separate ConstraintLayout passed in as rootView.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.panel.view.ContentContainer;
import com.tordatix.helium.panel.view.PanelContainer;
import com.tordatix.helium.panel.view.PanelSwitchLayout;
import com.tordatix.helium.panel.view.PanelView;
import com.tordatix.helium.util.emoji.EmojiReactionView;

/**
 * Holds a chat screen's views together with the bindings of its included layouts. Only twenty-three
 * of the thirty-three arguments are stored.
 */
public final class ChatPanelBinding implements ViewBinding {

    /**
     * Kept private, so callers outside this class reach the outer layout only through getRoot.
     */
    private final RelativeLayout outerLayout;

    /**
     * Comes from the fourth argument, rootView, not the first. Code that wants the screen's
     * outermost view should call getRoot instead of reading this field.
     */
    public final ConstraintLayout root;

    public final ContentContainer contentContainer;

    public final ImageView reactionIcon;

    public final ImageView imageHeader;

    /**
     * Nested bindings are built by whoever calls this constructor and are only kept here. Each
     * nested object's own getRoot gives that included layout's top view.
     */
    public final InactiveButtonBinding inactiveBinding;

    public final InputBarBinding inputBinding;

    public final SimpleLayoutBinding stickerBinding;

    public final GiphySearchBinding moreBinding;

    public final LockedBinding emojiBinding;

    public final UserItemBinding voiceBinding;

    public final ImageView sendIcon;

    public final RecyclerView messageList;

    public final LinearLayout bottomBar;

    public final LinearLayout emojiPanel;

    public final LinearLayout extraPanel;

    /**
     * The panel view, panel container and switch layout are stored side by side, with no link made
     * between them in this class.
     */
    public final PanelView panelView;

    public final PanelContainer panelContainer;

    public final PanelSwitchLayout switchLayout;

    public final RelativeLayout titleBar;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TextView counterText;

    /**
     * Arguments must follow a fixed order. Several share a type, such as the three LinearLayout or
     * three ImageView arguments, so swapping two of them still compiles but stores the wrong view
     * in each field.
     */
    public ChatPanelBinding(final RelativeLayout outerLayout,
                            final AppCompatTextView headerText,
                            final RelativeLayout headerLayout,
                            final ConstraintLayout rootView,
                            final ContentContainer contentContainer,
                            final HorizontalScrollView reactionScroll,
                            final EmojiReactionView reactionView,
                            final ImageView reactionIcon,
                            final ImageView imageHeader,
                            final InactiveButtonBinding inactiveBinding,
                            final InputBarBinding inputBinding,
                            final SimpleLayoutBinding stickerBinding,
                            final GiphySearchBinding moreBinding,
                            final LockedBinding emojiBinding,
                            final UserItemBinding voiceBinding,
                            final ImageView sendIcon,
                            final FrameLayout bodyFrame,
                            final RecyclerView messageList,
                            final LinearLayout bottomBar,
                            final LinearLayout emojiPanel,
                            final LinearLayout extraPanel,
                            final PanelView panelView,
                            final PanelContainer panelContainer,
                            final PanelSwitchLayout switchLayout,
                            final RelativeLayout titleBar,
                            final ProgressBar progressBar,
                            final TextView placeholderText,
                            final ConstraintLayout contentLayout,
                            final AppCompatTextView titleText,
                            final AppCompatTextView subtitleText,
                            final BlockedUserBinding chatToolbarBinding,
                            final TextView captionText,
                            final TextView counterText) {
        this.outerLayout = outerLayout;
        // The unlisted arguments have no field, so they cannot be reached from this object. These
        // include reactionScroll, reactionView, bodyFrame, progressBar, placeholderText, chatToolbarBinding
        // and captionText.
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.reactionIcon = reactionIcon;
        this.imageHeader = imageHeader;
        this.inactiveBinding = inactiveBinding;
        this.inputBinding = inputBinding;
        this.stickerBinding = stickerBinding;
        this.moreBinding = moreBinding;
        this.emojiBinding = emojiBinding;
        this.voiceBinding = voiceBinding;
        this.sendIcon = sendIcon;
        this.messageList = messageList;
        this.bottomBar = bottomBar;
        this.emojiPanel = emojiPanel;
        this.extraPanel = extraPanel;
        this.panelView = panelView;
        this.panelContainer = panelContainer;
        this.switchLayout = switchLayout;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
    }

    /**
     * The return type is RelativeLayout to match the outer layout, so callers needing
     * ConstraintLayout methods must use the root field instead.
     */
    @Override
    public RelativeLayout getRoot() {
        return outerLayout;
    }
}
