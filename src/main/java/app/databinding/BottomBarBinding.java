/*
 * Keeps typed references to a bar's action button, its two text labels and its menu button, under
 * a ConstraintLayout root that getRoot returns.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomBarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;

    @NonNull
    public final ImageButton menuButton;

    /**
     * Stores the root and four views as given, with button exposed as actionButton. The
     * relativeLayout argument is not kept, so there is no field for it.
     */
    public BottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
                             @NonNull TextView leftLabel, @NonNull TextView rightLabel,
                             @NonNull ImageButton menuButton,
                             @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.actionButton = button;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.menuButton = menuButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
