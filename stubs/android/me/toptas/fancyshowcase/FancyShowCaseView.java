/*
 * Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (FancyShowCaseView, not served by the
 * registries here); not the real library. An overlay over the whole activity window, filled with
 * the background colour except for a hole (circle or rounded rectangle) around the focused view.
 * show() adds it to the window's decor view, hide()/removeView() take it away; with closeOnTouch a
 * touch anywhere hides it. Built with FancyShowCaseView.Builder; no enter/exit animation.
 */
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {
    private Activity activity;
    private View focusedView;
    private FocusShape focusShape = FocusShape.CIRCLE;
    private int roundRectRadius = 20;
    private int backgroundColor = Color.parseColor("#CC000000");
    private boolean closeOnTouch = true;
    private double focusCircleRadiusFactor = 1.0;
    private ViewGroup root;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();

    public FancyShowCaseView(Context context) {
        this(context, null, 0);
    }

    public FancyShowCaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FancyShowCaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Shows the overlay on the activity's window, unless the activity is finishing. */
    public void show() {
        if (activity == null || activity.isFinishing() || getParent() != null) return;
        root = (ViewGroup) activity.getWindow().getDecorView();
        root.post(() -> {
            if (activity.isFinishing() || getParent() != null) return;
            setClickable(true);
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    public void hide() {
        removeView();
    }

    public void removeView() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public FocusShape getFocusShape() {
        return focusShape;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && closeOnTouch) hide();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusedView != null && focusedView.isAttachedToWindow()) {
            int[] target = new int[2];
            int[] self = new int[2];
            focusedView.getLocationInWindow(target);
            getLocationInWindow(self);
            float left = target[0] - self[0];
            float top = target[1] - self[1];
            hole.set(left, top, left + focusedView.getWidth(), top + focusedView.getHeight());
            if (focusShape == FocusShape.CIRCLE) {
                float radius = (float) (Math.hypot(hole.width(), hole.height()) / 2 * focusCircleRadiusFactor);
                path.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CCW);
            } else {
                path.addRoundRect(hole, roundRectRadius, roundRectRadius, Path.Direction.CCW);
            }
        }
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
    }

    public static class Builder {
        private final Activity activity;
        private View focusedView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int roundRectRadius = 20;
        private int backgroundColor = Color.parseColor("#CC000000");
        private boolean closeOnTouch = true;
        private double focusCircleRadiusFactor = 1.0;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusedView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            focusCircleRadiusFactor = factor;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        /** Nothing is animated here; kept so callers can ask for it. */
        public Builder disableFocusAnimation() {
            return this;
        }

        public FancyShowCaseView build() {
            FancyShowCaseView view = new FancyShowCaseView(activity);
            view.activity = activity;
            view.focusedView = focusedView;
            view.focusShape = focusShape;
            view.roundRectRadius = roundRectRadius;
            view.backgroundColor = backgroundColor;
            view.closeOnTouch = closeOnTouch;
            view.focusCircleRadiusFactor = focusCircleRadiusFactor;
            return view;
        }
    }
}
