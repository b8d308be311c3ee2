/*
 * Stand-in for com.cunoraz.tagview.TagView (TagView, not served by the registries here); not the
 * real library. Shows its tags as rounded labels laid out in rows, wrapping to a new row when the
 * width is used up, and calls the OnTagClickListener with the tag and its position on a click.
 * getTags() is the live list; addTag/addTags/remove/removeAll redraw the labels.
 */
package com.cunoraz.tagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagView extends RelativeLayout {
    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener clickListener;
    private final int lineMargin;
    private final int tagMargin;
    private final int paddingHorizontal;
    private final int paddingVertical;

    public TagView(Context context) {
        this(context, null, 0);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Spacing is fixed here at 5 dp between rows and between tags, with 8 dp by 5 dp padding
     * inside each label. Custom TagView attributes given in XML are not read, unlike the library's
     * TagView, which takes these margins and paddings from its styleable attributes.
     */
    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lineMargin = dp(5);
        tagMargin = dp(5);
        paddingHorizontal = dp(8);
        paddingVertical = dp(5);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void addTag(Tag tag) {
        tags.add(tag);
        drawTags();
    }

    public void addTags(List<Tag> list) {
        if (list == null) return;
        tags.addAll(list);
        drawTags();
    }

    public void addTags(String[] texts) {
        if (texts == null) return;
        for (String text : texts) tags.add(new Tag(text));
        drawTags();
    }

    public void remove(int position) {
        if (position < tags.size()) {
            tags.remove(position);
            drawTags();
        }
    }

    public void removeAll() {
        tags.clear();
        removeAllViews();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    private void drawTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(createTagView(tags.get(i), i));
        }
    }

    private View createTagView(final Tag tag, final int position) {
        TextView label = new TextView(getContext());
        label.setText(tag.text);
        label.setTextColor(tag.tagTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(tag.layoutColor);
        shape.setCornerRadius(dp(tag.radius));
        label.setBackground(new RippleDrawable(ColorStateList.valueOf(tag.layoutColorPress), shape, null));
        label.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onTagClick(tag, position);
        });
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(childSpec, childSpec);
            int w = Math.min(child.getMeasuredWidth(), Math.max(maxWidth, 0));
            if (w != child.getMeasuredWidth()) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), childSpec);
            }
            if (x > 0 && x + tagMargin + w > maxWidth) {
                height += rowHeight + lineMargin;
                x = 0;
                rowHeight = 0;
            }
            x += (x > 0 ? tagMargin : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            widest = Math.max(widest, x);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (x > 0 && x + tagMargin + w > maxWidth) {
                y += rowHeight + lineMargin;
                x = 0;
                rowHeight = 0;
            }
            if (x > 0) x += tagMargin;
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + w, y + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
