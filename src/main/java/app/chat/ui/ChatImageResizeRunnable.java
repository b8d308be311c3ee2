/*
 * Sizes a chat message's image view from a bitmap's pixel dimensions and then requests a new
 * layout. The width is capped at the chat_image_max_width dimension and the height scales in
 * proportion. As a Runnable, it reads the bitmap and binding it was built with whenever it is run.
 */
package app.chat.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.databinding.ClipItemBaseBinding;

import com.tordatix.helium.R;

public final class ChatImageResizeRunnable implements Runnable {
    public final Bitmap image;
    public final ClipItemBaseBinding binding;

    public ChatImageResizeRunnable(Bitmap bitmap, ClipItemBaseBinding clipItemBaseBinding) {
        this.image = bitmap;
        this.binding = clipItemBaseBinding;
    }

    @Override
    public final void run() {
        Bitmap image = this.image;
        ClipItemBaseBinding binding = this.binding;
        int width = image.getWidth();
        int height = image.getHeight();
        Resources resources = binding.imageView.getResources();
        // Images wider than the limit are scaled down keeping their aspect ratio
        if (width > resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ImageView imageView = binding.imageView;
            imageView.getLayoutParams().width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width);
            // Float division keeps the ratio. With a limit of 600 and a 1200x800 bitmap, the
            // height is 600/1200*800 = 400; the cast truncates any fraction.
            imageView.getLayoutParams().height = (int) ((float) resources.getDimensionPixelSize(R.dimen.chat_image_max_width)
                    / width * height);
            // Changing the layout params alone does not resize the view; requestLayout makes the
            // new size take effect.
            imageView.requestLayout();
        } else {
            ImageView imageView = binding.imageView;
            // A bitmap at or under the limit keeps its pixel size, so a 300x200 image sets the
            // view to exactly 300x200.
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
            imageView.requestLayout();
        }
    }
}
