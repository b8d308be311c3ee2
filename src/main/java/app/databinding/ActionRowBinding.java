package app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * rootView is kept for getRoot, content is accepted but not stored, and the other five
     * views are kept.
     * titleText and subtitleText share a type, so swapping those arguments compiles.
     */
    public ActionRowBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatButton button, @NonNull TextView titleText, @NonNull ImageButton closeButton,
                             @NonNull LinearLayout actionsLayout, @NonNull RelativeLayout content, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.actionsLayout = actionsLayout;

        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
