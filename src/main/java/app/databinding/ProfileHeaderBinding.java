package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the profile header views: an avatar, one action button and two text lines.
 */
public final class ProfileHeaderBinding implements f.e0.a {
    public final ImageView avatarImage;
    public final AppCompatButton actionButton;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;

    /**
     * nameText and subtitleText share a type, so only their argument position tells them apart.
     */
    public ProfileHeaderBinding(RelativeLayout rootView, ImageView avatarImage,
                                AppCompatButton actionButton, AppCompatTextView nameText,
                                AppCompatTextView subtitleText) {
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
