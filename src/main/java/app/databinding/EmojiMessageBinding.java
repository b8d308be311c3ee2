/*
 * Pairs a FrameLayout root with an EmojiTextView, both stored by the constructor as public fields,
 * and getRoot returns the same FrameLayout that rootView holds.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;

public final class EmojiMessageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EmojiTextView emojiText;

    public EmojiMessageBinding(@NonNull FrameLayout rootView, @NonNull EmojiTextView emojiText) {
        this.rootView = rootView;
        this.emojiText = emojiText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
