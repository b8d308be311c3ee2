/*
 * Inflates and binds a layout that holds a tags container, an emoji text view and a title. inflate
 * looks up each required child in turn and builds the binding only when all three exist. Otherwise
 * it reports the first missing id by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public final class EmojiDescriptionBinding implements ViewBinding {

    @NonNull
    public final EmojiTextView emojiText;
    @NonNull
    public final ConstraintLayout root;

    public EmojiDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constTags, @NonNull EmojiTextView emojiText,
            @NonNull TextView titleText) {
        this.root = rootView;
        this.emojiText = emojiText;
    }

    @NonNull
    public static EmojiDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is inflated without attaching and then added with addView, so the returned
        // view is the layout's own root. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_me_emoji_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id currently being searched for, so the exception can name it. For
        // example, if const_tags is found but tv_emoji is not, id is R.id.tv_emoji when the throw
        // runs.
        int id = R.id.const_tags;
        ConstraintLayout constTags = (ConstraintLayout) root.findViewById(R.id.const_tags);
        if (constTags != null) {
            id = R.id.tv_emoji;
            EmojiTextView emojiText = (EmojiTextView) root.findViewById(R.id.tv_emoji);
            if (emojiText != null) {
                id = R.id.tv_emoji_title;
                TextView emojiTitle = (TextView) root.findViewById(R.id.tv_emoji_title);
                if (emojiTitle != null) {
                    return new EmojiDescriptionBinding((ConstraintLayout) root,
                        constTags, emojiText, emojiTitle);
                }
            }
        }
        // When attachToParent is true, the view is already attached to parent by the time this
        // throws.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
