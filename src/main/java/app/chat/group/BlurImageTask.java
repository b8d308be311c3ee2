/*
 * Runnable that puts a bitmap into a chat item's image view, then sizes the image view and the
 * blur overlay together through ChatMessageBinder.resizeImage. The width is capped at the
 * chat_image_max_width dimension, and a capped width scales the height by the same ratio. After
 * resizing, it asks the icon clip view for a new layout pass.
 */
package app.chat.group;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.RealtimeBlurView;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class BlurImageTask implements Runnable {
    public final View itemView;
    public final Bitmap image;
    public final int imageWidth;
    public final int imageHeight;

    @Override
    public final void run() {
        View view = this.itemView;
        Bitmap bitmap = this.image;
        int width = this.imageWidth;
        int height = this.imageHeight;
        // Both checks throw NullPointerException with the given label before any view is touched,
        // so a null item view or bitmap fails fast.
        Objects.requireNonNull(view, "$itemView");
        Objects.requireNonNull(bitmap, "$image");
        ((ImageView) view.findViewById(R.id.ivImage)).setImageBitmap(bitmap);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
        // wide images are scaled down to the max width, keeping the aspect ratio
        if (width >= imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ChatMessageBinder binder = ChatMessageBinder.INSTANCE;
            int maxWidth = imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width);
            // The float ratio is applied to the height and then truncated. With a 300 px max and a
            // 900x500 image: 300 / 900 * 500 = 166.67, stored as 166. A width exactly equal to the
            // max gives a ratio of 1, so the height is unchanged.
            int scaledHeight = (int) ((((float) imageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width)) / ((float) width)) * ((float) height));
            Objects.requireNonNull(imageView, "this@with");
            binder.resizeImage(maxWidth, scaledHeight, imageView, (RealtimeBlurView) view.findViewById(R.id.ivBlurred));
        } else {
            ChatMessageBinder binder = ChatMessageBinder.INSTANCE;
            Objects.requireNonNull(imageView, "this@with");
            // Narrower images pass their own width and height through unchanged to both the image
            // view and the blur view.
            binder.resizeImage(width, height, imageView, (RealtimeBlurView) view.findViewById(R.id.ivBlurred));
        }
        view.findViewById(R.id.iconClipCircleView).requestLayout();
    }

    public BlurImageTask(View itemView, Bitmap image, int imageWidth, int imageHeight) {
        this.itemView = itemView;
        this.image = image;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
