/*
 * Runnable that caps a chat image's displayed width at the chat_image_max_width dimension and
 * scales its height by the same factor. It then asks the clip view to lay out again. The width and
 * height are fixed at construction, and narrower images keep their current layout.
 */
package app.chat.ui;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.databinding.ClipBlurBaseBinding;

import com.tordatix.helium.R;

public final class ImageResizeRunnable
        implements Runnable {
    public final ClipBlurBaseBinding binding;
    public final int imageWidth;
    public final int imageHeight;

    public ImageResizeRunnable(ClipBlurBaseBinding clipBlurBaseBinding, int imageWidth, int imageHeight) {
        this.binding = clipBlurBaseBinding;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void run() {
        ClipBlurBaseBinding clipBlurBaseBinding = this.binding;
        int width = this.imageWidth;
        int height = this.imageHeight;
        Resources resources = clipBlurBaseBinding.imageView.getResources();
        // Scale oversized images down to the maximum width, keeping the aspect ratio.
        if (width >= resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ImageView imageView = clipBlurBaseBinding.imageView;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width);
            // Example: with a 600 px maximum and a 1200 x 800 image, the height becomes 600 / 1200
            // * 800 = 400. An image exactly as wide as the maximum also takes this path, with a
            // factor of 1. The float result is truncated to int.
            imageView.getLayoutParams().height = (int)((float)resources.getDimensionPixelSize(R.dimen.chat_image_max_width) / (float)width * (float)height);
        }
        clipBlurBaseBinding.clipView.requestLayout();
    }
}
