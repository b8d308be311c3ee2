/*
 * Holds a profile header under a RelativeLayout root with an image, an action button, and name and
 * subtitle texts. getRoot returns the stored root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final ImageView avatarImage;
    public final AppCompatButton actionButton;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;

    /**
     * nameText comes before subtitleText. Both are AppCompatTextView, so only their position tells
     * them apart.
     */
    public ProfileHeaderBinding(RelativeLayout rootView, ImageView avatarImage,
                                AppCompatButton actionButton, AppCompatTextView nameText,
                                AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
