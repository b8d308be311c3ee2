/*
 * Holds direct references to the views of a panel with a title, a message, a close button, two
 * action buttons, a divider and two groups, so callers can reach them without lookups. The
 * constructor only stores the views it is given, and getRoot returns the outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActionPanelBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final Group groupOne;
    @NonNull
    public final Group groupTwo;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already found by whoever builds the binding. The root and eight of the
     * thirteen child views are kept: button becomes primaryButton, actvSecondButton becomes
     * secondaryButton, imgClose becomes closeButton and title becomes titleText. relativeLayout,
     * titleSecond, titleThird, titlePause and titleBought are not stored, so there are no fields
     * for them.
     */
    public ActionPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button, @NonNull AppCompatButton actvSecondButton,
            @NonNull View divider, @NonNull Group groupOne, @NonNull Group groupTwo,
            @NonNull ImageButton imgClose, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView title, @NonNull TextView titleSecond, @NonNull TextView titleThird,
            @NonNull TextView titlePause, @NonNull TextView titleBought,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.primaryButton = button;
        this.secondaryButton = actvSecondButton;
        this.divider = divider;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.closeButton = imgClose;
        this.titleText = title;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
