/*
 * A Runnable that fits a chat image view to a drawable. A wide drawable is capped at the
 * chat_image_max_width dimension with its height scaled to keep the ratio, and the view is then
 * asked to lay out again.
 */
package app.chat.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.databinding.ClipItemBaseBinding;

import com.tordatix.helium.R;


public final class ImageSizeAdjuster implements Runnable {
    public final Drawable drawable;
    public final ClipItemBaseBinding binding;

    public ImageSizeAdjuster(Drawable drawable, ClipItemBaseBinding clipItemBaseBinding) {
        this.drawable = drawable;
        this.binding = clipItemBaseBinding;
    }

    @Override
    public final void run() {
        Drawable drawable = this.drawable;
        ClipItemBaseBinding clipItemBaseBinding = this.binding;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Resources resources = clipItemBaseBinding.imageView.getResources();
        // Scale oversized images down to the maximum width, keeping the aspect ratio
        if (intrinsicWidth >= resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ImageView imageView = clipItemBaseBinding.imageView;
            imageView.getLayoutParams().width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width);
            // Example: with a 600px cap and a 1200x800 drawable, height = 600 / 1200 * 800 = 400.
            // The float result is truncated toward zero.
            imageView.getLayoutParams().height = (int) ((((float) resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) / ((float) intrinsicWidth)) * ((float) intrinsicHeight));
        }
        clipItemBaseBinding.imageView.requestLayout();
    }
}
