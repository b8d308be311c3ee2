/*
 * Keeps typed references for a form with a VideoView, an edit field, a button, four text views and
 * an inner ConstraintLayout, all under an outer ConstraintLayout that getRoot returns.
 */
package app.databinding;

import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoEditBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView caption;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatTextView label;
    /**
     * This is an inner layout separate from rootView; it is not what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final VideoView video;

    /**
     * Every argument except imageView is stored, each under a field of the same name; rootView
     * goes to the private field that getRoot returns.
     */
    public VideoEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
                             @NonNull AppCompatTextView title, @NonNull AppCompatImageView imageView,
                             @NonNull ConstraintLayout root, @NonNull AppCompatTextView subtitle,
                             @NonNull AppCompatButton button, @NonNull AppCompatTextView label,
                             @NonNull AppCompatTextView caption, @NonNull VideoView video) {
        this.rootView = rootView;
        this.editText = editText;
        this.title = title;
        this.root = root;
        this.subtitle = subtitle;
        this.button = button;
        this.label = label;
        this.caption = caption;
        this.video = video;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
