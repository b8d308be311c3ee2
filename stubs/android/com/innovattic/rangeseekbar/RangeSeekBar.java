/*
 * Stand-in for com.innovattic.rangeseekbar.RangeSeekBar (innovattic range seek bar, not served by
 * the registries here); not the real library. A View with two thumbs on one track, values 0..max:
 * a drag moves the nearer thumb, the thumbs keep at least minRange apart, and the listener hears
 * the start, every change and the end of a drag. Only the members the app uses.
 */
package com.innovattic.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public interface SeekBarChangeListener {
        void onStartedSeeking();

        void onStoppedSeeking();

        void onValueChanged(int minThumbValue, int maxThumbValue);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sidePadding;
    private int max = 100;
    private int minRange = 1;
    private int minThumbValue = 0;
    private int maxThumbValue = 100;
    private Drawable minThumbDrawable;
    private Drawable maxThumbDrawable;
    private SeekBarChangeListener seekBarChangeListener;
    /** 0 = none, 1 = the min thumb, 2 = the max thumb. */
    private int draggedThumb;

    public RangeSeekBar(Context context) {
        this(context, null, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set goes only to View here: none of the bar's own layout attributes are read,
     * so the maximum, minimum range, side padding, thumbs and track colours always start from the
     * defaults set in code, whereas the library reads these from the layout XML.
     */
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int thumbSize = (int) (24 * density);
        minThumbDrawable = thumb(thumbSize);
        maxThumbDrawable = thumb(thumbSize);
        sidePadding = thumbSize / 2;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        selectedPaint.setColor(Color.DKGRAY);
        selectedPaint.setStrokeWidth(4 * density);
    }

    private static Drawable thumb(int size) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(Color.WHITE);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }

    public int getSidePadding() { return sidePadding; }

    public void setSidePadding(int sidePadding) { this.sidePadding = sidePadding; invalidate(); }

    public int getMax() { return max; }

    public void setMax(int max) {
        this.max = max;
        maxThumbValue = Math.min(maxThumbValue, max);
        minThumbValue = Math.min(minThumbValue, maxThumbValue);
        invalidate();
    }

    public int getMinRange() { return minRange; }

    public void setMinRange(int minRange) { this.minRange = minRange; }

    public int getMinThumbValue() { return minThumbValue; }

    public void setMinThumbValue(int value) {
        minThumbValue = Math.max(0, Math.min(value, maxThumbValue - minRange));
        invalidate();
    }

    public int getMaxThumbValue() { return maxThumbValue; }

    public void setMaxThumbValue(int value) {
        maxThumbValue = Math.min(max, Math.max(value, minThumbValue + minRange));
        invalidate();
    }

    public Drawable getMinThumbDrawable() { return minThumbDrawable; }

    public void setMinThumbDrawable(Drawable drawable) { minThumbDrawable = drawable; requestLayout(); }

    public Drawable getMaxThumbDrawable() { return maxThumbDrawable; }

    public void setMaxThumbDrawable(Drawable drawable) { maxThumbDrawable = drawable; requestLayout(); }

    public SeekBarChangeListener getSeekBarChangeListener() { return seekBarChangeListener; }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) { seekBarChangeListener = listener; }

    private float xOf(int value) {
        int left = getPaddingLeft() + sidePadding;
        int usable = getWidth() - left - getPaddingRight() - sidePadding;
        return left + (max == 0 ? 0 : usable * (float) value / max);
    }

    private int valueAt(float x) {
        int left = getPaddingLeft() + sidePadding;
        int usable = getWidth() - left - getPaddingRight() - sidePadding;
        if (usable <= 0) return 0;
        return Math.round(Math.max(0f, Math.min(1f, (x - left) / usable)) * max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(minThumbDrawable.getIntrinsicHeight(), maxThumbDrawable.getIntrinsicHeight());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(xOf(0), cy, xOf(max), cy, trackPaint);
        float minX = xOf(minThumbValue);
        float maxX = xOf(maxThumbValue);
        canvas.drawLine(minX, cy, maxX, cy, selectedPaint);
        drawThumb(canvas, minThumbDrawable, minX, cy);
        drawThumb(canvas, maxThumbDrawable, maxX, cy);
    }

    private static void drawThumb(Canvas canvas, Drawable thumb, float cx, float cy) {
        int w = thumb.getIntrinsicWidth() / 2;
        int h = thumb.getIntrinsicHeight() / 2;
        thumb.setBounds((int) cx - w, (int) cy - h, (int) cx + w, (int) cy + h);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                draggedThumb = Math.abs(x - xOf(minThumbValue)) <= Math.abs(x - xOf(maxThumbValue)) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (seekBarChangeListener != null) seekBarChangeListener.onStartedSeeking();
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb != 0) moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedThumb != 0) {
                    draggedThumb = 0;
                    if (seekBarChangeListener != null) seekBarChangeListener.onStoppedSeeking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int oldMin = minThumbValue;
        int oldMax = maxThumbValue;
        if (draggedThumb == 1) setMinThumbValue(valueAt(x)); else setMaxThumbValue(valueAt(x));
        if ((oldMin != minThumbValue || oldMax != maxThumbValue) && seekBarChangeListener != null) {
            seekBarChangeListener.onValueChanged(minThumbValue, maxThumbValue);
        }
    }
}
