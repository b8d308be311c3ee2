/*
 * Holds direct references to views of an inflated layout, so callers reach the LinearLayout root
 * through getRoot and the FlexboxLayout through a public field without looking up ids.
 */
package app.databinding;

import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.vanniktech.emoji.EmojiTextView;
import androidx.viewbinding.ViewBinding;

public final class InterestsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FlexboxLayout flexboxLayout;

    public InterestsBinding(LinearLayout linearLayout, FlexboxLayout flexboxLayout, EmojiTextView emojiTextView, EmojiTextView emojiTextView2, EmojiTextView emojiTextView3, EmojiTextView emojiTextView4) {
        this.rootView = linearLayout;
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
