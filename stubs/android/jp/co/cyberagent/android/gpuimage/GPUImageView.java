/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageView (GPUImage; Robolectric has no
 * OpenGL); not the real library. A FrameLayout showing, in an ImageView, the image with the
 * filter applied on the CPU and turned by the rotation, scaled by the scale type. capture()
 * gives that picture at the view's size (the image's own size while the view is not laid out).
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImageView extends FrameLayout {
    private final GPUImage gpuImage;
    private final ImageView imageView;
    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gpuImage.setRenderRequest(this::render);
        render();
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        gpuImage.setFilter(filter);
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setImage(final Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    public void setImage(final Uri uri) {
        gpuImage.setImage(uri);
    }

    public void setImage(final File file) {
        gpuImage.setImage(file);
    }

    public void setScaleType(GPUImage.ScaleType scaleType) {
        gpuImage.setScaleType(scaleType);
    }

    public void setRotation(Rotation rotation) {
        gpuImage.setRotation(rotation);
    }

    public void requestRender() {
        render();
    }

    private Bitmap renderedImage() {
        Bitmap filtered = gpuImage.getBitmapWithFilterApplied();
        return filtered == null ? null : PixelRenderer.rotate(filtered, gpuImage.getRotation());
    }

    private void render() {
        Runnable update = () -> {
            imageView.setScaleType(gpuImage.getScaleType() == GPUImage.ScaleType.CENTER_CROP
                    ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(renderedImage());
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) update.run();
        else post(update);
    }

    /** The picture as shown, at the view's measured size. */
    public Bitmap capture() throws InterruptedException {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        return width > 0 && height > 0 ? capture(width, height) : renderedImage();
    }

    /**
     * The library throws IllegalStateException when this is called on the main thread; this stub
     * works on any thread and never blocks.
     */
    public Bitmap capture(final int width, final int height) throws InterruptedException {
        Bitmap image = renderedImage();
        if (image == null) return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return PixelRenderer.fit(image, width, height, gpuImage.getScaleType());
    }
}
