/*
 * Draws a blurred, tinted copy of whatever the activity window shows behind this view, with a
 * status icon centered on top. On attach it finds the activity's decor view and registers a
 * pre-draw listener. Before each frame, that listener renders the decor view into a downscaled
 * bitmap, blurs it with the RenderScript blur intrinsic and writes the result to blurredBitmap,
 * which onDraw stretches back to the view's size under the overlay color. The static drawDepth
 * counter and the isCapturing flag keep blur views out of their own captured input. Detaching
 * unregisters the listener and frees the RenderScript objects and buffers.
 */
package com.tordatix.helium.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import app.base.StyleableIds;

import com.tordatix.helium.R;

public class RealtimeBlurView extends View {

    /**
     * Read from attribute index 0 with a default of true; onDraw unboxes it to decide whether any
     * icon is drawn.
     */
    public Boolean enabled;
    public float blurRadius;
    public float downsampleFactor; // default 4
    /**
     * A value of 2 selects the strong icon, 1 the weak icon, and any other value hides the view
     * through setBlurStatus; the constructor starts at 2.
     */
    public int blurStatus;

    public int overlayColor; // default #aaffffff
    /**
     * Set only around the capture inside preDrawListener, so that draw() on this same view throws
     * and abandons the rest of the decor capture.
     */
    public boolean isCapturing;

    /**
     * Set when the radius or downsample factor changes, so the next pre-draw pass reapplies the
     * radius to blurScript.
     */
    public boolean needsRecreate;

    /**
     * True when the decor view's root differs from this view's root; in that case every blur pass
     * invalidates this view.
     */
    public boolean hasSeparateRoot;

    public Paint overlayPaint;
    /**
     * inputBitmap receives the downscaled capture and blurredBitmap the blur output, both at the
     * same scaled size.
     */
    public Bitmap inputBitmap, blurredBitmap;
    public Canvas downCanvas;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation inputAllocation, outputAllocation;
    public View decorView;

    /**
     * Reused by onDraw, which only sets right and bottom, so left and top stay 0.
     */
    public final Rect srcRect = new Rect(), dstRect = new Rect();

    public Bitmap overlayBitmapStrong;
    public Bitmap overlayBitmapWeak;

    /**
     * Static and shared by every instance; while it is positive, draw() skips drawing on any blur
     * view.
     */
    public static int drawDepth;
    public static class RecursiveDrawException extends RuntimeException {
        private RecursiveDrawException() {
        }
    }
    /**
     * A single prebuilt instance that is thrown on every recursive draw.
     */
    public static RecursiveDrawException recursiveDrawException = new RecursiveDrawException();

    /**
     * Attributes are read by index: 0 enabled, 1 radius (10dp in pixels by default), 2 downsample
     * factor, 3 overlay color. Both icon bitmaps are decoded here once.
     */
    public RealtimeBlurView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        blurStatus = 2;
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrsTint);
        blurRadius = a.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        downsampleFactor = a.getFloat(2, 4);
        overlayColor = a.getColor(3, 0xAAFFFFFF);
        enabled = a.getBoolean(0, true);
        a.recycle();

        overlayBitmapStrong = BitmapFactory.decodeResource(context.getResources(), R.drawable.unblur2);
        overlayBitmapWeak = BitmapFactory.decodeResource(context.getResources(), R.drawable.unblur1);
        overlayPaint = new Paint();
    }

    /**
     * Filled in lazily on the first RenderScript creation failure and then reused by all
     * instances.
     */
    public static Boolean isDebuggable;
    /**
     * Post-decrement, so it returns the value before decrementing; the finally block ignores the
     * result.
     */
    public static int decrementDrawDepth() {
        return drawDepth--;
    }

    /**
     * Each step checks for null, so calling this again after a release does nothing further.
     */
    public void release() {
        releaseBuffers();
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
        if (blurScript != null) {
            blurScript.destroy();
            blurScript = null;
        }
    }

    /**
     * downCanvas is not cleared here, but nulling blurredBitmap makes the next pre-draw pass
     * rebuild the canvas and all buffers.
     */
    public final void releaseBuffers() {
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        if (inputBitmap != null) {
            inputBitmap.recycle();
            inputBitmap = null;
        }
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // isCapturing is checked first so that this view aborts its own capture. Other blur views
        // in the window only skip drawing, because drawDepth is positive.
        if (isCapturing) {
            throw recursiveDrawException;
        } else if (drawDepth > 0) {
            // a blur capture is in progress; skip drawing
        } else if (canvas != null) {
            super.draw(canvas);
        }
    }

    /**
     * Follows at most four base-context steps looking for an Activity. For example, a theme
     * wrapper around an activity resolves in one step. It returns null if no Activity is reached
     * within four steps, or if the chain ends at a context that is not a wrapper.
     */
    public View getActivityDecorView() {
        Context ctx = getContext();
        for (int i = 0; i < 4 && ctx != null && !(ctx instanceof Activity) && ctx instanceof ContextWrapper; i++) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            return ((Activity) ctx).getWindow().getDecorView();
        } else {
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        decorView = getActivityDecorView();
        if (decorView != null) {
            // Registering on the decor view's tree runs the blur before every frame that window
            // draws.
            decorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            hasSeparateRoot = decorView.getRootView() != getRootView();
            if (hasSeparateRoot) {
                // We will update the separate root in the preDrawListener
                decorView.postInvalidate();
            }
        } else {
            hasSeparateRoot = false;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removal needs the same listener instance, so preDrawListener is a final field.
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        // Resources are released after the listener is removed, so no later pass recreates them.
        release();
        super.onDetachedFromWindow();
    }

    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {

            final int[] locations = new int[2];
            // Kept so that a freshly rebuilt blurredBitmap can trigger an invalidate further down.
            Bitmap oldBmp = blurredBitmap;
            final View decor = decorView;
            // A hidden view, such as one with a status that made it GONE, skips all work here.
            if (decor != null && isShown()) {
                // set up render scripts and buffers; stays false when blur is off or setup failed
                boolean prepared = false;
                prepare:
                {
                    // A radius of zero frees everything, so onDraw then paints only the overlay
                    // color.
                    if (blurRadius == 0) {
                        release();
                        break prepare;
                    }
                    float downsample = downsampleFactor;
                    // For example, a blurRadius of 200px with a downsample of 4 gives a radius of
                    // 50. That is capped to 25 and the downsample becomes 8, which keeps the
                    // effective blur the same.
                    float radius = blurRadius / downsample;
                    if (radius > 25) {
                        // the intrinsic supports at most 25, so downsample more instead
                        downsample = downsample * radius / 25;
                        radius = 25;
                    }
                    // A missing script is created here; when needsRecreate is the only reason, the
                    // existing script just gets the new radius.
                    if (needsRecreate || renderScript == null) {
                        if (renderScript == null) {
                            try {
                                renderScript = RenderScript.create(getContext());
                                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                            } catch (RSRuntimeException e) {
                                Context context = getContext();
                                // Computed at most once, from the application flags.
                                if (isDebuggable == null && context != null) {
                                    isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                                }
                                // Debuggable builds rethrow the error, and a JNI load failure gets
                                // a more specific message.
                                if (isDebuggable == Boolean.TRUE) {
                                    if (e.getMessage() != null && e.getMessage().startsWith("Error loading RS jni library: java.lang.UnsatisfiedLinkError:")) {
                                        throw new RuntimeException("Error loading RS jni library, Upgrade buildToolsVersion=\"24.0.2\" or higher may solve this issue");
                                    }
                                    throw e;
                                }
                                // non-debuggable builds fall back to no blur
                                if (renderScript != null) {
                                    renderScript.destroy();
                                    renderScript = null;
                                }
                                if (blurScript != null) {
                                    blurScript.destroy();
                                    blurScript = null;
                                }
                                break prepare;
                            }
                        }
                        needsRecreate = false;
                        blurScript.setRadius(radius);
                    }
                    final int width = getWidth();
                    final int height = getHeight();
                    // Math.max keeps at least one pixel. For example, a width of 1080 with a
                    // downsample of 8 gives 135.
                    int scaledWidth = Math.max(1, (int) (width / downsample));
                    int scaledHeight = Math.max(1, (int) (height / downsample));
                    // When the scaled size is unchanged, the buffers are reused across frames.
                    if (downCanvas == null || blurredBitmap == null
                            || blurredBitmap.getWidth() != scaledWidth
                            || blurredBitmap.getHeight() != scaledHeight) {
                        releaseBuffers();
                        boolean created = false;
                        try {
                            inputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                            if (inputBitmap != null) {
                                downCanvas = new Canvas(inputBitmap);
                                inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap,
                                        Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                                outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
                                blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                                created = blurredBitmap != null;
                            }
                        } catch (Throwable e) {
                            // creation failed; handled below
                        }
                        // On any failure, including a thrown exception, partial buffers are freed
                        // and prepared stays false.
                        if (!created) {
                            releaseBuffers();
                            break prepare;
                        }
                    }
                    prepared = true;
                }

                if (prepared) {
                    boolean redrawBitmap = blurredBitmap != oldBmp;
                    decor.getLocationOnScreen(locations);
                    // This gives the view's offset inside the decor view. For example, a decor at
                    // (0,0) and a view at (100,300) give x=100 and y=300.
                    int x = -locations[0];
                    int y = -locations[1];
                    getLocationOnScreen(locations);
                    x += locations[0];
                    y += locations[1];

                    // just erase transparent
                    inputBitmap.eraseColor(overlayColor & 0xffffff);
                    // save and restoreToCount undo the scale and translate, so each pass starts
                    // again from the identity matrix.
                    int rc = downCanvas.save();
                    isCapturing = true;
                    // Both the flag and the counter are reset in the finally block, even when the
                    // capture throws.
                    drawDepth++;
                    try {
                        // Maps view pixels to bitmap pixels. For example, a 1080-wide view into a
                        // 135-wide bitmap scales by 0.125.
                        downCanvas.scale(1.f * inputBitmap.getWidth() / getWidth(), 1.f * inputBitmap.getHeight() / getHeight());
                        // Shifts the decor view so the region under this view lands at the
                        // bitmap's origin.
                        downCanvas.translate(-x, -y);
                        if (decor.getBackground() != null) {
                            decor.getBackground().draw(downCanvas);
                        }
                        if (downCanvas != null)
                            decor.draw(downCanvas);
                    } catch (RecursiveDrawException e) {
                        // thrown by this view's own draw() while the decor view is captured
                    } finally {
                        isCapturing = false;
                        decrementDrawDepth();
                        downCanvas.restoreToCount(rc);
                    }

                    final Bitmap input = inputBitmap;
                    final Bitmap output = blurredBitmap;
                    // The capture is copied into the input allocation, blurred into the output
                    // allocation, then copied back into blurredBitmap.
                    inputAllocation.copyFrom(input);
                    blurScript.setInput(inputAllocation);
                    blurScript.forEach(outputAllocation);
                    outputAllocation.copyTo(output);
                    // When the bitmap is the same object and the root is shared, no invalidate is
                    // issued here.
                    if (redrawBitmap || hasSeparateRoot) {
                        invalidate();
                    }
                }
            }
            // Returning true lets the frame go ahead whether or not a blur ran.
            return true;
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Bitmap bmp = blurredBitmap;
        final int overlay = overlayColor;
        if (bmp != null) {
            srcRect.right = bmp.getWidth();
            srcRect.bottom = bmp.getHeight();
            dstRect.right = getWidth();
            dstRect.bottom = getHeight();
            // Stretches the small blurred bitmap up to the full view size.
            canvas.drawBitmap(bmp, srcRect, dstRect, null);
        }
        // The overlay is painted even when no blurred bitmap exists yet.
        canvas.drawColor(overlay);
        // center the overlay icon
        int vCenterOffset = (getWidth() - overlayBitmapStrong.getWidth()) / 2;
        int hCenterOffset = (getHeight() - overlayBitmapStrong.getHeight()) / 2;
        if (enabled) {
            if (blurStatus == 2) {
                canvas.drawBitmap(overlayBitmapStrong, vCenterOffset, hCenterOffset, overlayPaint);
            } else if (blurStatus == 1) {
                canvas.drawBitmap(overlayBitmapWeak, vCenterOffset, hCenterOffset, overlayPaint);
            }
        }
    }

    /**
     * @param radius blur radius
     */
    public void setBlurRadius(float radius) {
        // Only an actual change marks the script for a radius update.
        if (blurRadius != radius) {
            blurRadius = radius;
            needsRecreate = true;
            invalidate();
        }
    }

    /**
     * A status of 2 gives a darker tint than 1. Any other value makes the view GONE, which makes
     * isShown false so the pre-draw pass skips it.
     */
    public void setBlurStatus(int status) {
        blurStatus = status;
        if (blurStatus == 2) {
            setOverlayColor(0x80000000);
            setVisibility(View.VISIBLE);
        } else if (blurStatus == 1) {
            setOverlayColor(0x30000000);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        invalidate();
    }

    /**
     * @param factor amount to scale the input for blurring, than scales up to input size.
     */
    public void setDownsampleFactor(float factor) {
        // Zero or negative factors are rejected because the factor divides the view size when the
        // scaled dimensions are computed.
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            needsRecreate = true; // may also change blur radius
            // Buffers are freed so the next pass rebuilds them at the new scaled size.
            releaseBuffers();
            invalidate();
        }
    }

    /**
     * Redraws only when the color really changes; setBlurStatus relies on this.
     */
    public void setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            invalidate();
        }
    }
}
