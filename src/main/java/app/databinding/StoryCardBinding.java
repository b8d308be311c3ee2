/*
 * Holds the views of a story card inside a CardView: a close button, title and emoji texts, two
 * circular avatars, a frame and a ViewPager2 pager. All eight constructor arguments are stored in
 * public final fields, and getRoot returns the card.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StoryCardBinding implements ViewBinding {

    public final CardView root;

    public final AppCompatImageButton closeButton;

    public final AppCompatTextView titleText;

    public final EmojiTextView emojiText;

    /**
     * The two avatars share a type, so swapping their constructor arguments compiles but exchanges
     * which image each field refers to.
     */
    public final CircleImageView avatarOne;

    public final CircleImageView avatarTwo;

    public final FrameLayout frame;

    public final ViewPager2 pager;

    public StoryCardBinding(final CardView rootView,
                            final AppCompatImageButton closeButton,
                            final AppCompatTextView titleText,
                            final EmojiTextView emojiText,
                            final CircleImageView avatarOne,
                            final CircleImageView avatarTwo,
                            final FrameLayout frame,
                            final ViewPager2 pager) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.emojiText = emojiText;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.frame = frame;
        this.pager = pager;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
