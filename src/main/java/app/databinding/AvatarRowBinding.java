/*
 * Holds an avatar row laid out in a ConstraintLayout and exposes the root and the name and
 * subtitle text views. getRoot returns the same root the constructor stored.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;

    /**
     * Arguments come in layout order. nameText and subtitleText share a type, so swapping them
     * still compiles but binds the wrong views.
     */
    public AvatarRowBinding(ConstraintLayout rootView, CircleImageView avatarButton,
                            AppCompatTextView nameText, AppCompatTextView subtitleText,
                            Guideline verticalMiddleLine) {
        this.rootLayout = rootView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
