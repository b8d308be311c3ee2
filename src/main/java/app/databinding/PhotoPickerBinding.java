/*
 * Gives typed access to a photo step's next and back buttons, its thumbnail, a badge and a hint
 * text inside a RelativeLayout root, which getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class PhotoPickerBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * The badge comes from the last constructor argument, not from imageView.
     */
    @NonNull
    public final ImageView badge;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final ImageView thumbnail;

    /**
     * The constructor renames as it stores: button becomes nextButton, imageView becomes thumbnail
     * and actvLater becomes backButton. The guideline is not kept.
     */
    public PhotoPickerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
                               @NonNull ImageView imageView, @NonNull AppCompatButton actvLater,
                               @NonNull AppCompatTextView hintText, @NonNull Guideline guideline,
                               @NonNull ImageView badge) {
        this.rootView = rootView;
        this.nextButton = button;
        this.thumbnail = imageView;
        this.backButton = actvLater;
        this.hintText = hintText;
        this.badge = badge;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
