/*
 * Runnable that limits a chat image's layout size to the chat_image_max_width dimension, keeping
 * the aspect ratio. It writes straight into the image view's existing layout params and then
 * requests a new layout pass on both the image view and the icon clip view. Images narrower than
 * the max keep their current layout params.
 */
package app.chat.group;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.tordatix.helium.R;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ImageResizeRefreshTask implements Runnable {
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
            // Example with a 250 px max and a 500x250 image: 250 / 500 * 250 = 125, so the view
            // becomes 250x125. Fractions are truncated by the int cast.
            imageView.getLayoutParams().height = (int) ((((float) resources.getDimensionPixelSize(R.dimen.chat_image_max_width)) / ((float) width)) * ((float) height));
        }
        ((ImageView) view.findViewById(R.id.ivImage)).requestLayout();
        view.findViewById(R.id.iconClipCircleView).requestLayout();
    }

    public ImageResizeRefreshTask(View itemView, int imageWidth, int imageHeight) {
        this.itemView = itemView;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
