/*
 * Runnable that sizes a chat image view from the bitmap's own pixel dimensions by writing its
 * layout params directly. It then requests layout of both the image and its icon clip, so the
 * container is measured again.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.databinding.ChatContainerBinding;
import com.tordatix.helium.R;

public final class ChatImageSizeRunnable implements Runnable {
    public final ChatContainerBinding binding;
    public final Bitmap image;

    public ChatImageSizeRunnable(Bitmap bitmap, ChatContainerBinding chatContainerBinding) {
        this.image = bitmap;
        this.binding = chatContainerBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap image = this.image;
        ChatContainerBinding binding = this.binding;

        int width = image.getWidth();
        int height = image.getHeight();
        ImageView imageView = binding.image;
        // Wide images are scaled down to the maximum width, keeping the aspect ratio
        if (width >= imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            imageView.getLayoutParams().width = imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width);
            // For example, a 500 px maximum and a 1000 x 600 bitmap give a height of 500/1000*600
            // = 300, so the view becomes 500 x 300; the float result is truncated.
            imageView.getLayoutParams().height = (int) ((((float) imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width)) / ((float) width)) * ((float) height));
        } else {
            // Narrower bitmaps keep their raw pixel size and are never scaled up.
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = height;
        }
        imageView.requestLayout();
        binding.iconClip.requestLayout();
    }
}
