/*
 * Gives typed access to a camera screen layout: a camera preview, a round avatar image, back and
 * switch buttons, and two text views, all under a ConstraintLayout root. The constructor stores
 * the references it is given, and getRoot returns that root.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CameraProfileBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final CameraView camera;
    @NonNull
    public final AppCompatImageButton switchButton;

    /**
     * These two text views are declared apart from the other fields but are set in the same
     * constructor as the rest.
     */
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final AppCompatTextView subtitleView;

    /**
     * Six of the twelve child views passed in are kept. imageView, content, mainContent,
     * linearLayout, toolbar and headerText are not stored, so any of them has to be looked up from
     * getRoot.
     */
    public CameraProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
            @NonNull CircleImageView avatar, @NonNull AppCompatImageButton backButton,
            @NonNull ConstraintLayout content, @NonNull CoordinatorLayout mainContent,
            @NonNull AppCompatImageButton switchButton, @NonNull CameraView camera,
            @NonNull LinearLayoutCompat linearLayout, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView headerText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatar = avatar;
        this.backButton = backButton;
        this.switchButton = switchButton;
        this.camera = camera;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
