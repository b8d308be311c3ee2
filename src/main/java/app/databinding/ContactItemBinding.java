/*
 * Holds the views of a contact row whose root is a RelativeLayout: buttons, images, a title text,
 * a details container and a progress bar. The constructor stores each once in a final field.
 * getRoot returns the stored root, which is the view that gets attached to a list or parent.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactItemBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatButton inviteButton;
    public final ImageView photoImage;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final CircleImageView avatarImage;
    public final ImageView badgeImage;
    public final LinearLayout detailsLayout;
    public final ProgressBar progressBar;

    /**
     * The three AppCompatButton parameters share a type, and so do the TextView ones. A caller
     * that reorders them still compiles but binds the wrong views, so keep the layout's order.
     */
    public ContactItemBinding(RelativeLayout rootView, AppCompatButton inviteButton,
                              ImageView photoImage, AppCompatButton secondaryButton,
                              TextView titleText, TextView subtitleText,
                              AppCompatButton actionButton, CircleImageView avatarImage,
                              ImageView badgeImage, LinearLayout detailsLayout,
                              TextView statusText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.inviteButton = inviteButton;
        this.photoImage = photoImage;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.detailsLayout = detailsLayout;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
