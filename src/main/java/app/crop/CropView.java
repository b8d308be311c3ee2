/*
 * Draws a half-transparent shade over everything outside cropRect and a white outline around it,
 * and lets touches reshape the crop. Every touch event goes to the first handler of a HandleChain
 * that shares cropRect, along with the current value of lockAspectRatio. setLimits fixes the
 * allowed area and resets the crop to fill it. setCropBounds accepts a new crop only when it stays
 * inside those limits and keeps both sides at least MIN_SIZE, and then redraws.
 */
package app.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop.handle.BoundsListener;
import app.crop.handle.HandleChain;

/**
 * A crop frame drawn over an image: the area outside cropRect is dimmed and the frame can be moved
 * or resized by its edges and corners (the handles of HandleChain), always within limitRect.
 */
public class CropView extends View implements BoundsListener {
	/**
	 * Smallest side the crop may shrink to, in pixels.
	 */
	private static final int MIN_SIZE = 60;

	/**
	 * The live crop, shared with every handle; changed in place by MoveHandle.
	 */
	public final Rect cropRect = new Rect();
	/**
	 * The crop never leaves this rect, usually the bounds of the shown image.
	 */
	public final Rect limitRect = new Rect();
	/**
	 * When true, the handles keep the crop's proportions while resizing.
	 */
	public boolean lockAspectRatio;

	/**
	 * Initialized after cropRect because fields initialize in declaration order, so the chain
	 * receives the live rect rather than null.
	 */
	private final HandleChain handles = new HandleChain(cropRect, this);
	private final Paint shadePaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CropView(Context context) {
		this(context, null);
	}

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// An alpha of 128 out of 255 shades the outside at about half opacity.
		shadePaint.setColor(Color.argb(128, 0, 0, 0));
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3f);
	}

	/**
	 * Sets the limits and starts the crop as the whole of them.
	 */
	public void setLimits(int left, int top, int right, int bottom) {
		limitRect.set(left, top, right, bottom);
		cropRect.set(limitRect);
		invalidate();
	}

	/**
	 * Takes the new bounds only when they stay inside limitRect and keep the minimum size;
	 * otherwise the crop stays as it is.
	 */
	public void setCropBounds(int left, int top, int right, int bottom) {
		if (left < limitRect.left || top < limitRect.top || right > limitRect.right || bottom > limitRect.bottom) {
			return;
		}
		// No clamping: a width of 50, under the 60 minimum, drops the whole update even when the
		// height is fine.
		if (right - left < MIN_SIZE || bottom - top < MIN_SIZE) {
			return;
		}
		cropRect.set(left, top, right, bottom);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Without limits set by the host, the whole view is the limit.
		if (limitRect.isEmpty()) {
			setLimits(0, 0, w, h);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		handles.firstHandler.onTouch(event, lockAspectRatio);
		// Returning true claims the gesture, so the MOVE and UP events after DOWN keep arriving
		// here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// Dim the four bands around the crop, then outline it
		canvas.drawRect(0, 0, width, cropRect.top, shadePaint);
		// The top and bottom bands span the full width, while the side bands cover only the crop's
		// height, so no area is shaded twice.
		canvas.drawRect(0, cropRect.bottom, width, height, shadePaint);
		canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
		canvas.drawRect(cropRect.right, cropRect.top, width, cropRect.bottom, shadePaint);
		canvas.drawRect(cropRect, framePaint);
	}
}
