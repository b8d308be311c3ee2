/*
 * Runnable that limits a chat image's layout width to the chat_image_max_width dimension and
 * scales its height by the same ratio. It edits the image view's layout params in place and then
 * requests layout only on the icon clip view. Narrower images are left as they are.
 */
package app.chat.group;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ImageResizeTask implements Runnable {
    public final View itemView;
    public final int imageWidth;
    public final int imageHeight;

    @Override
    public final void run() {
        View view = this.itemView;
        int width = this.imageWidth;
        int height = this.imageHeight;
        Objects.requireNonNull(view, "$itemView");
        Resources resources = ((ImageView) view.findViewById(R.id.ivImage)).getResources();
        // wide images are scaled down to the max width, keeping the aspect ratio
        if (width >= resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) {
            ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
            imageView.getLayoutParams().width = resources.getDimensionPixelSize(R.dimen.chat_image_max_width);
            // Example with a 400 px max and an 800x600 image: 400 / 800 * 600 = 300, giving
            // 400x300. Any fractional part is dropped by the int cast.
            imageView.getLayoutParams().height = (int) ((((float) resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) / ((float) width)) * ((float) height));
        }
        // Here layout is requested only on the clip view; unlike ImageResizeRefreshTask, no
        // request is made on the image view itself.
        view.findViewById(R.id.iconClipCircleView).requestLayout();
    }

    public ImageResizeTask(View itemView, int imageWidth, int imageHeight) {
        this.itemView = itemView;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
