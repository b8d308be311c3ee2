/*
 * Runnable that caps a chat image view's width at the chat_image_max_width dimension. It scales
 * the height to keep the given aspect ratio, then requests a new layout of the image and its frame
 * container.
 */
package app.chat.ui;

import android.content.res.Resources;

import app.databinding.ChatContainerBinding;

import com.tordatix.helium.R;

public final class ChatImageResizer implements Runnable {

    public final ChatContainerBinding binding;
    public final int width;
    public final int height;

    public ChatImageResizer(ChatContainerBinding binding, int width, int height) {
        this.binding = binding;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        ChatContainerBinding binding = this.binding;
        int width = this.width;
        int height = this.height;
        Resources resources = binding.image.getResources();

        // Only images at least as wide as the cap are resized; narrower ones keep their layout
        // params. Example: a cap of 600 px with width 1200 and height 800 gives 600 / 1200 * 800 =
        // 400 px high.
        if (width >= resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            binding.image.getLayoutParams().width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width);
            binding.image.getLayoutParams().height = (int) ((float) resources.getDimensionPixelSize(R.dimen.chat_image_max_width) / width * height);
        }

        // Both views are re-laid out even when nothing was changed.
        binding.image.requestLayout();
        binding.frameContainer.requestLayout();
    }
}
