/*
 * Keeps a list item's two text views and its ConstraintLayout root, which getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ListItemGuideBinding implements ViewBinding {

    @NonNull
    public final TextView leftText;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView rightText;

    /**
     * The guideline and the icon image are accepted but not stored, so only the root and the two
     * text views are reachable from this binding.
     */
    public ListItemGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                                 @NonNull ImageView iconImg, @NonNull TextView leftText,
                                 @NonNull TextView rightText) {
        this.root = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
