/*
 * Sizes a chat message's image view from the bitmap's pixel dimensions and caps the width at
 * chat_image_max_width. It then requests a new layout of both the image and its clip view so that
 * the new size is applied.
 */
package app.chat.group;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.tordatix.helium.R;

public final class ImageSizeRunnable
  implements Runnable
{
  public final Bitmap image;
  public final View itemView;

  public ImageSizeRunnable(Bitmap paramBitmap, View paramView)
  {
    image = paramBitmap;
    itemView = paramView;
  }
  
  @Override
  public final void run()
  {
    Bitmap localImage = image;
    View localView = itemView;
    int j = localImage.getWidth();
    int k = localImage.getHeight();
    ImageView localImageView = (ImageView)localView.findViewById(R.id.ivImage);
    // Wide images are scaled down to the maximum chat width, keeping their aspect ratio
    if (j >= localImageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width))
    {
      localImageView.getLayoutParams().width = localImageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width);
      // Height is the cap divided by the bitmap width, times the bitmap height, in float and then
      // truncated. For example, with a 600 px cap a 1200x800 bitmap becomes 600x400.
      localImageView.getLayoutParams().height = ((int)((float)localImageView.getResources().getDimensionPixelSize(R.dimen.chat_image_max_width) / j * k));
    }
    else
    {
      // Smaller bitmaps keep their own pixel size, so they are never scaled up.
      localImageView.getLayoutParams().width = j;
      localImageView.getLayoutParams().height = k;
    }
    // The layout params are changed in place, so a layout request is needed for the new size to
    // take effect.
    localImageView.requestLayout();
    localView.findViewById(R.id.iconClipCircleView).requestLayout();
  }
}
