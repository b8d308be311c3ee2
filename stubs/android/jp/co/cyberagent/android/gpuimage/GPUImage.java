/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (GPUImage; Robolectric has no OpenGL);
 * not the real library. Keeps the image, the filter, the scale type and the rotation;
 * getBitmapWithFilterApplied renders the filter on the CPU (see GPUImageFilter.applyOnCpu).
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private final Context context;
    private GPUImageFilter filter;
    private Bitmap currentBitmap;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    private Rotation rotation = Rotation.NORMAL;
    private Runnable renderRequest;

    /**
     * The library throws IllegalStateException here when the device lacks OpenGL ES 2.0; this stub
     * never checks.
     */
    public GPUImage(final Context context) {
        this.context = context;
        filter = new GPUImageFilter();
    }

    /** Set by GPUImageView, to redraw when something here changes. */
    void setRenderRequest(Runnable renderRequest) {
        this.renderRequest = renderRequest;
    }

    public void requestRender() {
        if (renderRequest != null) renderRequest.run();
    }

    public void setFilter(final GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void setImage(final Bitmap bitmap) {
        currentBitmap = bitmap;
        requestRender();
    }

    /**
     * Decodes at once on the calling thread and at full size; the library loads a Uri or File
     * image in a background task, scaled to its output size.
     */
    public void setImage(final Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            setImage(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            throw new IllegalStateException("could not load " + uri, e);
        }
    }

    public void setImage(final File imageFile) {
        setImage(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
    }

    public void deleteImage() {
        currentBitmap = null;
        requestRender();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestRender();
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
        requestRender();
    }

    ScaleType getScaleType() {
        return scaleType;
    }

    Rotation getRotation() {
        return rotation;
    }

    GPUImageFilter getFilter() {
        return filter;
    }

    Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /** The current image with the filter applied, unrotated; null when there is no image. */
    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(currentBitmap);
    }

    public Bitmap getBitmapWithFilterApplied(final Bitmap bitmap) {
        if (bitmap == null) return null;
        return PixelRenderer.filter(bitmap, filter);
    }
}
