/*
 * Runnable that fills and sizes an image bubble from values captured at construction, so run()
 * never reads the bitmap's own size. It sets the bitmap first, then passes the target size to
 * ChatMessageBinder.resizeImage for both the image and blur views, and finally asks the clip
 * container to lay out again.
 */
package app.chat.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.chat.group.ChatMessageBinder;
import app.databinding.ClipBlurBaseBinding;
import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the bitmap, then sizes the image and blur views with ChatMessageBinder, capping the width at
 * chat_image_max_width.
 */
public final class ChatImageBindRunnable implements Runnable {
    public final ClipBlurBaseBinding binding;
    public final Bitmap image;
    public final int width;
    public final int height;

    public ChatImageBindRunnable(ClipBlurBaseBinding clipBlurBaseBinding, Bitmap bitmap, int width, int height) {
        this.binding = clipBlurBaseBinding;
        this.image = bitmap;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ClipBlurBaseBinding binding = this.binding;
        Bitmap image = this.image;
        int width = this.width;
        int height = this.height;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(image, "$image");
        binding.imageView.setImageBitmap(image);
        ImageView imageView = binding.imageView;
        // Wide images are scaled down to the maximum width, keeping the aspect ratio
        if (width >= imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ChatMessageBinder sizer = ChatMessageBinder.INSTANCE;
            int maxWidth = imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width);
            // The ratio is computed in float and truncated to int: a 600 px maximum and a 1200 x
            // 800 image give 600/1200*800 = 400, so 600 x 400. A width equal to the maximum also
            // takes this branch and keeps its size.
            int scaledHeight = (int) ((float) imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width) / width * height);
            sizer.resizeImage(maxWidth, scaledHeight, imageView, binding.blurView);
        } else {
            ChatMessageBinder sizer = ChatMessageBinder.INSTANCE;
            sizer.resizeImage(width, height, imageView, binding.blurView);
        }
        binding.clipView.requestLayout();
    }
}
