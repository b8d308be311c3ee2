/*
 * Extends a GPUImage filter so that a preset shader gets up to five extra lookup textures. The
 * constructor and addResource fix the sampler order. onInit looks up one uniform per drawable and
 * queues one loader per drawable to run before the next draw. onDrawArraysPre binds each loaded
 * texture to its own unit on every draw, and onDestroy deletes the textures and resets their
 * names.
 */
package app.image.dialog;

import android.content.Context;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the preset looks drawn by one fragment shader that samples extra lookup textures
 * (inputImageTexture2, inputImageTexture3, ...) besides the image. A subclass passes its shader and
 * adds the drawables in the order of those samplers; the texture names are filled by the
 * *BitmapLoader runnables when the filter is initialised on the GL thread.
 */
public abstract class FilterEffect extends GPUImageFilter {
    public final Context context;
    /**
     * Drawable ids in the order of addResource; the loaders read them by index 0..4.
     */
    public final List<Integer> resourceIds = new ArrayList<>();

    // Texture names of the lookup drawables, NO_TEXTURE (-1) until loaded
    public int curvesBitmap = -1;
    public int overlayBitmap = -1;
    public int vignetteBitmap = -1;
    public int blowoutBitmap = -1;
    public int mapBitmap = -1;

    /**
     * Uniform locations indexed like resourceIds; only the first five drawables ever get one.
     */
    private final int[] samplerLocations = new int[5];

    public FilterEffect(final Context context, final String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
        this.context = context;
    }

    public void addResource(final int resourceId) {
        resourceIds.add(resourceId);
    }

    @Override
    public void onInit() {
        super.onInit();
        // One sampler per added drawable, named after its slot: inputImageTexture2 for index 0
        for (int i = 0; i < resourceIds.size() && i < samplerLocations.length; i++) {
            samplerLocations[i] = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture" + (i + 2));
        }
        // The loaders decode and upload on the GL thread, before the first draw
        Runnable[] loaders = {new CurvesBitmapLoader(this), new OverlayBitmapLoader(this),
                new VignetteBitmapLoader(this), new BlowoutBitmapLoader(this), new MapBitmapLoader(this)};
        // A sixth or later drawable gets neither a sampler nor a loader.
        for (int i = 0; i < resourceIds.size() && i < loaders.length; i++) {
            runOnDraw(loaders[i]);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        int[] textures = textures();
        // Texture units 3 and up, after the ones GPUImage uses for the image itself
        for (int i = 0; i < resourceIds.size() && i < textures.length; i++) {
            // A slot whose loader has not run yet is skipped, so that sampler stays unset for this
            // draw.
            if (textures[i] == -1) {
                continue;
            }
            // Example: the drawable at index 1 is bound to GL_TEXTURE4, and its sampler is set to
            // unit 4.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(samplerLocations[i], 3 + i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int[] textures = textures();
        for (int texture : textures) {
            if (texture != -1) {
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            }
        }
        // Reset so that a later draw or destroy does not reuse the deleted names.
        curvesBitmap = overlayBitmap = vignetteBitmap = blowoutBitmap = mapBitmap = -1;
    }

    private int[] textures() {
        // A fresh array on each call, in the slot order that onDrawArraysPre and onDestroy index
        // by.
        return new int[]{curvesBitmap, overlayBitmap, vignetteBitmap, blowoutBitmap, mapBitmap};
    }
}
